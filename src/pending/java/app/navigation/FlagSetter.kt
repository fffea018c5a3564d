package app.navigation

import app.breaks.BreakSettings
import app.breaks.ProgressData
import app.breaks.SwitchState
import app.breaks.TimerStyleData
import p4.c_2

/**
 * Each kind sets a single Boolean on one state type; kinds 0 and 1 return the flag itself and
 * ignore the previous value.
 */
class FlagSetter(
    val kind: Int,
    val enabled: Boolean,
) : c_2 {
    /**
     * Throws ClassCastException if previous is not the type the kind expects, so callers must pair
     * kind with the matching state.
     */
    override fun c(previous: Any?): Any? {
        when (kind) {
            0 -> return enabled
            1 -> return enabled
            // Kinds 2 to 5, 8, 10 and 11 all copy BreakSettings, each writing a different field.
            2 -> return (previous as BreakSettings).copy(field6 = enabled)
            3 -> return (previous as BreakSettings).copy(field2 = enabled)
            4 -> return (previous as BreakSettings).copy(field4 = enabled)
            5 -> return (previous as BreakSettings).copy(field5 = enabled)
            // Kinds 6, 7 and 9 write TimerStyleData fields.
            6 -> return (previous as TimerStyleData).copy(showStatus = enabled)
            7 -> return (previous as TimerStyleData).copy(showStreak = enabled)
            8 -> return (previous as BreakSettings).copy(field7 = enabled)
            9 -> return (previous as TimerStyleData).copy(minutesOnly = enabled)
            10 -> return (previous as BreakSettings).copy(field3 = enabled)
            11 -> return (previous as BreakSettings).copy(field1 = enabled)
            12 -> return (previous as SwitchState).copy(field1 = enabled)
            else -> return (previous as ProgressData).copy(field3 = enabled)
        }
    }
}
