package app.breaks

/** A switch state that FlagSetter kind 12 sets; no other use of it is in the first commit. */
data class SwitchState(val field1: Boolean = false)
