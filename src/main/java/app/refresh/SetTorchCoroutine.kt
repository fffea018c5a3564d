/*
 * Stores the torch flag with a TorchWriter edit on the repository's context. invoke suspends until
 * that write has finished.
 */
package app.refresh

import app.breaks.TorchWriter
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class SetTorchCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(this.owner.repository.context) {
            this@SetTorchCoroutine.owner.repository.edit(TorchWriter(this@SetTorchCoroutine.enabled, null))
        }
        return Unit
    }
}
