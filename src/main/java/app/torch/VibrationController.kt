package app.torch

import app.core.EventSink
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import app.alerts.MAX_VIBRATION_STRENGTH
import app.alerts.vibrationSettings
import app.breaks.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The vibration player: vibrates with the chosen strength (0 = off), repeating until stopped when looping. */
class VibrationController(context: Context, private val scope: CoroutineScope, dataStore: SettingsStore) {
    @JvmField
    val vibrator: Vibrator =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) context.getSystemService(VibratorManager::class.java)!!.defaultVibrator
        else context.getSystemService(Vibrator::class.java)!!

    var settings = VibrationSettings(0, false)

    init {
        scope.launch { collectSettings(dataStore) }
    }

    private suspend fun collectSettings(dataStore: SettingsStore) = dataStore.vibrationSettings.collect(EventSink(12, this))

    fun start() = scope.launch {
        val (strength, loop) = settings.strength to settings.loop
        if (strength <= 0) return@launch
        // Stronger is both harder (where the vibrator controls amplitude) and longer.
        val level = strength.coerceAtMost(MAX_VIBRATION_STRENGTH)
        val amplitude = 255 * level / MAX_VIBRATION_STRENGTH
        val pulse = PULSE_MS * level
        // Three pulses and a rest; a loop repeats the whole pattern.
        val timings = longArrayOf(0, pulse, GAP_MS, pulse, GAP_MS, pulse, REST_MS)
        val amplitudes = intArrayOf(0, amplitude, 0, amplitude, 0, amplitude, 0)
        val effect = VibrationEffect.createWaveform(timings, amplitudes, if (loop) 0 else -1)
        vibrator.vibrate(effect, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build())
    }

    @Suppress("UNCHECKED_CAST")
    fun stop() = scope.launch(block = StopVibrationAction(this, null) as suspend CoroutineScope.() -> Unit)

    private companion object {
        const val PULSE_MS = 100L
        const val GAP_MS = 200L
        const val REST_MS = 1000L
    }
}
