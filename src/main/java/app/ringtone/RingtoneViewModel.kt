package app.ringtone

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.breaks.Sound
import app.alerts.AlertSettings
import app.alerts.alertSettings
import app.breaks.SettingsStore
import app.breaks.WorkSoundWriter
import app.breaks.BreakSoundWriter
import app.sound.encodeSound
import app.torch.RingtoneController
import app.torch.stopPlayback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RingtoneViewModel(val repository: SettingsStore, val player: RingtoneController) : ViewModel() {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Stays public and mutable so RingtoneQueryJob can replace the list; starts empty until a
     * query finishes.
     */
    val ringtonesState = MutableStateFlow<Set<Sound>>(emptySet())
    val ringtones: StateFlow<Set<Sound>> = ringtonesState.asStateFlow()

    internal val selectedState = MutableStateFlow<Set<Sound>>(emptySet())
    val selected: StateFlow<Set<Sound>> = selectedState.asStateFlow()

    init {
        viewModelScope.launch {
            // Collection lasts until the view model is cleared, mirroring every stored selection
            // change into selected.
            repository.selectedRingtones.collect { selectedState.value = it }
        }
    }

    /** The stored sounds and flags: which sound is the work sound and which the break sound. */
    val sounds: StateFlow<AlertSettings> =
        repository.alertSettings.stateIn(viewModelScope, SharingStarted.Eagerly, AlertSettings())

    /** Lists the notification sounds into [ringtones]. */
    fun fetchRingtones(activity: Activity) = viewModelScope.launch(dispatcher, block = RingtoneQueryJob(activity, this))

    /** Previews [ringtone] once. */
    fun play(ringtone: Sound) = viewModelScope.launch(block = RingtonePlayJob(this, ringtone))

    fun stopPreview() = player.stopPlayback()

    /** Keeps [ringtone] among the selected sounds and stores it as the work sound, or the break sound. */
    fun select(ringtone: Sound, work: Boolean) = viewModelScope.launch {
        RingtoneSelectJob(this@RingtoneViewModel, ringtone)(this)
        val json = encodeSound(ringtone)
        repository.edit(if (work) WorkSoundWriter(json, null) else BreakSoundWriter(json, null))
    }
}
