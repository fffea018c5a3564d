/*
 * Stores the override-mute flag with an OverrideMuteWriter edit on the repository's context.
 * invoke suspends until the write has finished.
 */
package app.refresh

import app.breaks.OverrideMuteWriter
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class SetOverrideMuteCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(this.owner.repository.context) {
            this@SetOverrideMuteCoroutine.owner.repository.edit(OverrideMuteWriter(this@SetOverrideMuteCoroutine.enabled, null))
        }
        return Unit
    }
}
