/*
 * Returns a new value built from the previous one with a single Boolean set to enabled, and the
 * kind chooses the type and field. Kinds 0 and 1 ignore their argument, which lets SystemBarStyler
 * use them as Resources-to-Boolean detectors. Every other kind casts previous to UiSettings,
 * TimerStyleData, SwitchState or StatsSettings and copies it, so a previous of another type throws
 * ClassCastException.
 */
package app.navigation

import app.breaks.UiSettings
import app.breaks.StatsSettings
import app.breaks.SwitchState
import app.breaks.TimerStyleData

class FlagSetter(
    val kind: Int,
    val enabled: Boolean,
) : (Any?) -> Any? {
    override fun invoke(previous: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 give the same result, and previous is never read.
            0 -> return enabled
            1 -> return enabled
            // Kinds 2 to 5, 8, 10 and 11 all copy UiSettings, each writing a different field.
            2 -> return UiSettings.`copy$default`(previous as UiSettings, null, false, false, false, false, false, enabled, false, 0, 447)
            3 -> return UiSettings.`copy$default`(previous as UiSettings, null, false, enabled, false, false, false, false, false, 0, 507)
            4 -> return UiSettings.`copy$default`(previous as UiSettings, null, false, false, false, enabled, false, false, false, 0, 495)
            5 -> return UiSettings.`copy$default`(previous as UiSettings, null, false, false, false, false, enabled, false, false, 0, 479)
            // Kinds 6, 7 and 9 copy TimerStyleData, placing enabled in the seventh, eighth and
            // sixth argument after previous.
            6 -> return TimerStyleData.copy(previous as TimerStyleData, 0f, 0f, 0f, 0, 0f, false, enabled, false, 447)
            7 -> return TimerStyleData.copy(previous as TimerStyleData, 0f, 0f, 0f, 0, 0f, false, false, enabled, 383)
            8 -> return UiSettings.`copy$default`(previous as UiSettings, null, false, false, false, false, false, false, enabled, 0, 383)
            9 -> return TimerStyleData.copy(previous as TimerStyleData, 0f, 0f, 0f, 0, 0f, enabled, false, false, 479)
            10 -> return UiSettings.`copy$default`(previous as UiSettings, null, false, false, enabled, false, false, false, false, 0, 503)
            11 -> return UiSettings.`copy$default`(previous as UiSettings, null, enabled, false, false, false, false, false, false, 0, 509)
            // Kind 12 uses the named copy, and kind 13 or any higher kind falls through to
            // StatsSettings.
            12 -> return (previous as SwitchState).copy(field1 = enabled)
            else -> return StatsSettings.`copy$default`(previous as StatsSettings, null, null, null, enabled, 7)
        }
    }
}
