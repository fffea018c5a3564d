package app.alerts

import app.breaks.SettingsStore
import app.breaks.SettingsKeys
import app.breaks.PreferenceKeys
import app.torch.TorchSettings
import app.torch.VibrationSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The sound settings as stored: the two sounds as their JSON (see decodeSound), play as alarm, loop. */
data class AlertSettings(
    val workSound: String = "",
    val breakSound: String = "",
    val overrideMute: Boolean = false,
    val loop: Boolean = false,
)

/** Vibration strength runs 0 (off) to this; the settings set 1 to this. */
const val MAX_VIBRATION_STRENGTH = 5

/** The vibration strength while none is set. */
const val DEFAULT_VIBRATION_STRENGTH = 3

// Where the alert settings live in the settings store (the writer that fills each key, and the
// notification settings' SettingsActions kind that calls it, in brackets): work sound `storedString`
// (WorkSoundWriter), break sound `note` (BreakSoundWriter), play as alarm `accumulating` (OverrideMuteWriter,
// kind 18), loop, the insistent notification, `overdue` (InsistentNotificationWriter, kind 0), vibrate `enabled`
// (VibrateWriter, kind 3) with its strength `sequence` (VibrationStrengthWriter), torch `paused`
// (TorchWriter, kind 12).

/** Collected into the sound player (EventSink kind 11). */
val SettingsStore.alertSettings: Flow<AlertSettings>
    get() = dataStore.data.map {
        // Loop comes from the insistent notification key. distinctUntilChanged passes a value on
        // only when one of these four fields changes, not on every store write.
        AlertSettings(
            it[PreferenceKeys.workSound] ?: "",
            it[SettingsKeys.breakSound] ?: "",
            it[SettingsKeys.overrideMute] ?: false,
            it[SettingsKeys.insistentNotification] ?: false,
        )
    }.distinctUntilChanged()

/** Collected into the vibration player (EventSink kind 12). */
val SettingsStore.vibrationSettings: Flow<VibrationSettings>
    get() = dataStore.data.map {
        // Strength is 0 whenever vibrate is not true, whatever strength is stored. With vibrate on
        // and no strength stored, it is 3.
        VibrationSettings(
            if (it[SettingsKeys.vibrate] == true) it[SettingsKeys.vibrationStrength] ?: DEFAULT_VIBRATION_STRENGTH else 0,
            it[SettingsKeys.insistentNotification] ?: false,
        )
    }.distinctUntilChanged()

/** Collected into the torch (EventSink kind 13). */
val SettingsStore.torchSettings: Flow<TorchSettings>
    get() = dataStore.data.map {
        // The torch loops on the same insistent notification key as the sound and vibration.
        TorchSettings(it[SettingsKeys.torch] ?: false, it[SettingsKeys.insistentNotification] ?: false)
    }.distinctUntilChanged()
