/*
 * Gives the repository a ReminderStore edit built from DispatchLambda(14, day) and the repository
 * itself. The edit runs on the repository's context, and invoke suspends until it finishes.
 */
package app.refresh

import app.breaks.ReminderStore
import app.ui.compose.DispatchLambda
import java.time.DayOfWeek
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class ToggleReminderDayCoroutine(private val owner: SettingsViewModel, private val day: DayOfWeek) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(this.owner.repository.context) {
            this@ToggleReminderDayCoroutine.owner.repository.edit(ReminderStore(DispatchLambda(14, this@ToggleReminderDayCoroutine.day), this@ToggleReminderDayCoroutine.owner.repository, null))
        }
    }
}
