package app.refresh

import app.breaks.BooleanWriterG
import kotlinx.coroutines.withContext

class SetFlagCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) {
    suspend operator fun invoke() {
        withContext(this.owner.store.context) {
            // The write runs on the store's own context, not the caller's.
            BooleanWriterG(this@SetFlagCoroutine.enabled).invoke()
        }
        return Unit
    }
}
