package app.refresh

import app.breaks.WorkSoundWriter
import kotlinx.coroutines.CoroutineScope

/** The work sound, as Sound JSON (SettingsActions 15): key `storedString`; the break sound is SaveBreakSoundCoroutine's. */
class SaveWorkSoundCoroutine(private val owner: SettingsViewModel, private val json: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs on the caller's context, unlike the break sound, which switches to
        // repository.context.
        owner.repository.edit(WorkSoundWriter(json, null))
    }
}
