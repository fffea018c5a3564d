package app.breaks

/** A switch state that FlagSetter kind 12 sets; nothing else uses it. */
data class SwitchState(val field1: Boolean = false)
