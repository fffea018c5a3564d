/*
 * Writes the insistent notification flag on the repository's context. Only when the flag was
 * turned on does it read one settings snapshot and switch off auto-start work and auto-start break
 * if either is on. It does this by launching the two auto-start coroutines with false. With false
 * they only write and skip their own insistent check, so the settings cannot keep resetting each
 * other.
 */
package app.refresh

import androidx.lifecycle.viewModelScope
import app.breaks.InsistentNotificationWriter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class SetInsistentNotificationCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(this.owner.repository.context) {
            this@SetInsistentNotificationCoroutine.owner.repository.edit(InsistentNotificationWriter(this@SetInsistentNotificationCoroutine.enabled, null))
        }

        if (!this.enabled) return Unit
        val settings = this.owner.repository.updates.first()
        if (settings.autoStartWork) {
            // These launches are in viewModelScope, not in the scope passed to invoke, so invoke
            // returns without waiting for the auto-start writes.
            this.owner.viewModelScope.launch {
                SetAutoStartWorkCoroutine(this@SetInsistentNotificationCoroutine.owner, false).invoke(this)
            }
        }
        if (settings.autoStartBreak) {
            this.owner.viewModelScope.launch {
                SetAutoStartBreakCoroutine(this@SetInsistentNotificationCoroutine.owner, false).invoke(this)
            }
        }
        return Unit
    }
}
