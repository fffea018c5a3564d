/*
 * Turns the granted boolean into PermissionState.GRANTED or PermissionState.DENIED and stores it
 * with a PermissionStateWriter edit.
 */
package app.refresh

import app.breaks.PermissionStateWriter
import app.breaks.PermissionState
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class PermissionCoroutine(private val granted: Boolean, private val owner: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = if (this.granted) PermissionState.GRANTED else PermissionState.DENIED
        // withContext suspends until the edit finishes on the repository's context, so invoke
        // returns only after the write is done.
        withContext(this.owner.repository.context) {
            this@PermissionCoroutine.owner.repository.edit(PermissionStateWriter(state, null))
        }
        return Unit
    }
}
