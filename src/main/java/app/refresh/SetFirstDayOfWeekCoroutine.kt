/*
 * Stores the isoDayNumber value with a FirstDayOfWeekWriter edit, run on the repository's context
 * and awaited before returning. The number is not range-checked here, so any Int reaches the
 * writer.
 */
package app.refresh

import app.breaks.FirstDayOfWeekWriter
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class SetFirstDayOfWeekCoroutine(private val owner: SettingsViewModel, private val isoDayNumber: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(this.owner.repository.context) {
            this@SetFirstDayOfWeekCoroutine.owner.repository.edit(FirstDayOfWeekWriter(this@SetFirstDayOfWeekCoroutine.isoDayNumber, null))
        }
        return Unit
    }
}
