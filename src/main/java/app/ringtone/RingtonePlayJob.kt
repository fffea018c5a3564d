package app.ringtone

import app.breaks.Sound
import kotlinx.coroutines.CoroutineScope

class RingtonePlayJob(
    private val viewModel: RingtoneViewModel,
    private val ringtone: Sound
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Playback is handed to the sound player, once (a preview); the scope argument is unused.
        viewModel.player.startPlayback(ringtone, false)
    }
}
