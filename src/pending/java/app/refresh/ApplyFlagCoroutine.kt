package app.refresh

import app.breaks.BooleanWriterM
import kotlinx.coroutines.withContext

class ApplyFlagCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) {
    suspend operator fun invoke() {
        withContext(this.owner.store.context) {
            // The write runs on the store's own context, not the caller's.
            BooleanWriterM(this@ApplyFlagCoroutine.enabled).invoke()
        }
        return Unit
    }
}
