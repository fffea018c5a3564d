package app.refresh

import app.breaks.StringWriter
import kotlinx.coroutines.withContext

class SaveTextCoroutine(private val owner: SettingsViewModel, private val text: String) {
    suspend operator fun invoke() {
        withContext(this.owner.store.context) {
            // The write runs on the store's own context, not the caller's.
            StringWriter(this@SaveTextCoroutine.text).invoke()
        }
        return Unit
    }
}
