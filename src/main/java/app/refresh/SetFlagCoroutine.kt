package app.refresh

import app.breaks.TorchWriter
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class SetFlagCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(this.owner.repository.context) {
            // The write runs on the store's own context, not the caller's.
            this@SetFlagCoroutine.owner.repository.edit(TorchWriter(this@SetFlagCoroutine.enabled, null))
        }
        return Unit
    }
}
