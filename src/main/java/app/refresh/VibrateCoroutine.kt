package app.refresh

import app.breaks.VibrateWriter
import kotlinx.coroutines.CoroutineScope

/** Vibrate at the end of a session (SettingsActions 3, setVibrateEnabled): key `enabled`. */
class VibrateCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This runs on the caller's context, with no switch to repository.context.
        owner.repository.edit(VibrateWriter(enabled, null))
    }
}
