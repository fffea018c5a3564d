/*
 * Stores the break sound text with a BreakSoundWriter edit, run on the repository's context. The
 * text is passed on as given, with no check for blank or empty values.
 */
package app.refresh

import app.breaks.BreakSoundWriter
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class SaveBreakSoundCoroutine(private val owner: SettingsViewModel, private val text: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(this.owner.repository.context) {
            this@SaveBreakSoundCoroutine.owner.repository.edit(BreakSoundWriter(this@SaveBreakSoundCoroutine.text, null))
        }
        return Unit
    }
}
