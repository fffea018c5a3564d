package app.refresh

import app.breaks.IntWriterH
import kotlinx.coroutines.withContext

class SetIndexCoroutine(private val owner: SettingsViewModel, private val index: Int) {
    suspend operator fun invoke() {
        withContext(this.owner.store.context) {
            // The write runs on the store's own context, not the caller's.
            IntWriterH(this@SetIndexCoroutine.index).invoke()
        }
        return Unit
    }
}
