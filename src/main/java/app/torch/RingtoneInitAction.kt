package app.torch

import app.alerts.AlertSettings
import app.alerts.alertSettings
import app.sound.toSoundData
import kotlinx.coroutines.CoroutineScope

/** Keeps the sound player's sounds and flags up to date with the settings store, for the scope's life. */
class RingtoneInitAction(private val controller: RingtoneController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.dataStore.alertSettings.collect { apply(it) }
    }

    // EventSink kind 11's work; joined as `.collect(EventSink(11, controller))`.
    private fun apply(value: AlertSettings) {
        controller.enabledFlow = toSoundData(value.workSound)
        controller.loopFlow = toSoundData(value.breakSound)
        controller.active = value.overrideMute
        controller.looping = value.loop
    }
}
