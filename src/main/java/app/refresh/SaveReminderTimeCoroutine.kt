package app.refresh

import app.breaks.Reminder
import kotlinx.coroutines.CoroutineScope

/** The reminder time, in seconds of the day (ScheduleTimeHandler 1): Reminder.secondOfDay. */
class SaveReminderTimeCoroutine(private val owner: SettingsViewModel, private val secondOfDay: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Keeps the stored days; only the time of day changes.
        owner.repository.updateReminder { Reminder(it.days, secondOfDay) }
    }
}
