package app.refresh

import app.breaks.BooleanWriterC
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ConditionalRefreshCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) {
    suspend operator fun invoke() {
        withContext(this.owner.store.context) {
            BooleanWriterC(this@ConditionalRefreshCoroutine.enabled).invoke()
        }

        // Only enabling waits for the next store value; disabling returns right after the write.
        if (!this.enabled) return Unit
        // Suspends until the store emits once, then reads that single value.
        val settings = this.owner.store.updates.first()
        if (settings.flagChanged) {
            this.owner.setRefreshing(false)
        }
        return Unit
    }
}
