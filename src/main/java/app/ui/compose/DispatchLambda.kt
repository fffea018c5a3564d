package app.ui.compose

import app.breaks.Reminder
import java.time.DayOfWeek

/** Transform of a stored record picked by [kind]; kind 14 adds or removes the day [value] in the reminder's days. */
class DispatchLambda(val kind: Int, val value: Any?) : (Any?) -> Any? {
    override fun invoke(previous: Any?): Any? = when (kind) {
        14 -> {
            val record = previous as Reminder
            val day = value as DayOfWeek
            Reminder(if (day in record.days) record.days - day else record.days + day, record.secondOfDay)
        }
        else -> throw IllegalArgumentException("DispatchLambda kind $kind")
    }
}
