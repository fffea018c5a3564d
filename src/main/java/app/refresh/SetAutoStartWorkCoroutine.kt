/*
 * Writes the auto-start-work flag on the repository's context. Only when the flag was turned on
 * does it read the settings once and switch insistent notification off if that is on, so the two
 * options are not left on together.
 */
package app.refresh

import app.breaks.AutoStartWorkWriter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class SetAutoStartWorkCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(this.owner.repository.context) {
            this@SetAutoStartWorkCoroutine.owner.repository.edit(AutoStartWorkWriter(this@SetAutoStartWorkCoroutine.enabled, null))
        }

        // When false, returns right after the write, so SetInsistentNotificationCoroutine can
        // launch this class without looping back.
        if (!this.enabled) return Unit
        // first() takes the first settings value the updates flow emits and then stops collecting.
        val settings = this.owner.repository.updates.first()
        if (settings.insistentNotification) {
            this.owner.setInsistentNotificationEnabled(false)
        }
        return Unit
    }
}
