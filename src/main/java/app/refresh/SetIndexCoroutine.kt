package app.refresh

import app.breaks.FirstDayOfWeekWriter
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class SetIndexCoroutine(private val owner: SettingsViewModel, private val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(this.owner.repository.context) {
            // The write runs on the store's own context, not the caller's.
            this@SetIndexCoroutine.owner.repository.edit(FirstDayOfWeekWriter(this@SetIndexCoroutine.index, null))
        }
        return Unit
    }
}
