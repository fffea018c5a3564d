package app.ringtone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.breaks.AppSettings
import app.breaks.BreakDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RingtoneViewModel(val repository: BreakDataStore) : ViewModel() {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Stays public and mutable so RingtoneQueryJob can replace the list; starts empty until a
     * query finishes.
     */
    val ringtonesState = MutableStateFlow<Set<AppSettings>>(emptySet())
    val ringtones: StateFlow<Set<AppSettings>> = ringtonesState.asStateFlow()

    private val selectedState = MutableStateFlow<Set<AppSettings>>(emptySet())
    val selected: StateFlow<Set<AppSettings>> = selectedState.asStateFlow()

    init {
        viewModelScope.launch {
            // Collection lasts until the view model is cleared, mirroring every stored selection
            // change into selected.
            repository.selectedRingtones.collect { selectedState.value = it }
        }
    }
}
