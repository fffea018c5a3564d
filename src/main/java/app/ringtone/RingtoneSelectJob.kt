/*
 * Saves one chosen Sound through the view model's repository when launched as a coroutine block;
 * the scope goes unused.
 */
package app.ringtone

import app.breaks.Sound
import kotlinx.coroutines.CoroutineScope

class RingtoneSelectJob(
    private val viewModel: RingtoneViewModel,
    private val ringtone: Sound
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.saveRingtone(ringtone)
    }
}
