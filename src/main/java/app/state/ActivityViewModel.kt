package app.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.breaks.SettingsStore
import app.ui.message.SettingsState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The activity's view model: the user's theme settings from the store. The theme is UiSettings'
 * theme; no setting turns dark off or asks for wallpaper colours, so both stay off.
 */
class ActivityViewModel(store: SettingsStore) : ViewModel() {
    /**
     * Eagerly starts collecting at once, so the state is the default SettingsState() until the
     * store first emits, then follows it for the view model's life.
     */
    val uiState: StateFlow<SettingsState> =
        store.uiSettings.map { SettingsState(it.theme) }.stateIn(viewModelScope, SharingStarted.Eagerly, SettingsState())
}
