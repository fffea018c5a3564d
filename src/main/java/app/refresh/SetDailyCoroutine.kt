/*
 * Coroutine body that saves one boolean: invoke hands a SyncedWriter carrying enabled to the
 * owner's repository edit.
 */
package app.refresh

import app.breaks.SyncedWriter
import kotlinx.coroutines.CoroutineScope

/** A switch of SettingsActions 10: key `synced`. */
class SetDailyCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repository.edit(SyncedWriter(enabled, null))
    }
}
