package app.refresh

import app.breaks.WorkdayStartWriter
import kotlinx.coroutines.CoroutineScope

/** The workday start, in seconds of the day (ScheduleTimeHandler 0): key `maxCount` (SettingsData.dayStartSeconds). */
class SaveWorkdayStartCoroutine(private val owner: SettingsViewModel, private val secondOfDay: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs on the caller's context; there is no withContext switch here.
        owner.repository.edit(WorkdayStartWriter(secondOfDay, null))
    }
}
