package app.ringtone

import app.breaks.AppSettings
import kotlinx.coroutines.CoroutineScope

class RingtonePlayJob(
    private val viewModel: RingtoneViewModel,
    private val ringtone: AppSettings
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Playback is handed to the repository; the scope argument is unused.
        viewModel.repository.playRingtone(ringtone)
    }
}
