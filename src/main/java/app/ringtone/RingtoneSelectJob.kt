package app.ringtone

import app.breaks.AppSettings
import kotlinx.coroutines.CoroutineScope

class RingtoneSelectJob(
    private val viewModel: RingtoneViewModel,
    private val ringtone: AppSettings
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Saving runs on the caller's coroutine; the scope argument is unused.
        viewModel.repository.saveRingtone(ringtone)
    }
}
