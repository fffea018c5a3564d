package app.torch

import app.alerts.alertSettings
import app.core.EventSink
import kotlinx.coroutines.CoroutineScope

/** Keeps the sound player's sounds and flags up to date with the settings store, for the scope's life. */
class RingtoneInitAction(private val controller: RingtoneController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while alertSettings keeps emitting; each value goes to EventSink with the
        // controller.
        controller.dataStore.alertSettings.collect(EventSink(11, controller))
    }
}
