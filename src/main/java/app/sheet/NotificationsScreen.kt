/*
 * Shows the notification settings, reading most switch values straight from the repository through
 * storedValue and the insistent flag from the view model's UI state. Changes go through
 * SettingsActions on the view model, except vibration strength, which this screen writes with
 * store.edit.
 */
package app.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.alerts.DEFAULT_VIBRATION_STRENGTH
import app.alerts.MAX_VIBRATION_STRENGTH
import app.breaks.SettingsKeys
import app.breaks.VibrationStrengthWriter
import app.refresh.SettingsActions
import app.refresh.SettingsViewModel
import com.apps.adrcotfas.goodtime.R
import components.itemCard
import components.itemNumber
import components.itemScreen
import components.itemSwitch
import components.storedValue
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The notification settings (route NotificationsDest): the sound ([openSoundPicker] opens the sound picker),
 * vibration and its strength, the torch, playing as an alarm, and the insistent notification.
 */
@Composable
fun NotificationsScreen(openSoundPicker: () -> Unit, back: () -> Unit) {
    // The view model comes from Koin's global container, and wrapping it in viewModel { } keeps
    // one instance per ViewModelStoreOwner across recompositions.
    val viewModel = viewModel { GlobalContext.get().get<SettingsViewModel>() }
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val store = viewModel.repository
    itemScreen(stringResource(R.string.settings_notifications_title), back) {
        itemCard(title = stringResource(R.string.settings_sound), onClick = openSoundPicker)
        val vibrate = storedValue(store, SettingsKeys.vibrate, false)
        val vibrateAction = SettingsActions(viewModel, 3)
        itemSwitch(stringResource(R.string.settings_vibrate), vibrate) { vibrateAction.invoke(it) }
        val strength = storedValue(store, SettingsKeys.vibrationStrength, DEFAULT_VIBRATION_STRENGTH)
        itemNumber(stringResource(R.string.settings_vibration_strength), strength, MAX_VIBRATION_STRENGTH, 1, vibrate) {
            // The write runs in viewModelScope, so it completes even if the screen leaves
            // composition.
            viewModel.viewModelScope.launch { store.edit(VibrationStrengthWriter(it, null)) }
        }
        val torch = SettingsActions(viewModel, 12)
        itemSwitch(stringResource(R.string.settings_torch), storedValue(store, SettingsKeys.torch, false)) { torch.invoke(it) }
        val alarm = SettingsActions(viewModel, 18)
        itemSwitch(stringResource(R.string.settings_override_mute), storedValue(store, SettingsKeys.overrideMute, false)) { alarm.invoke(it) }
        val insistent = SettingsActions(viewModel, 0)
        // Uses the same action and UI-state field as the insistent switch in the general settings,
        // so both screens show and change one value.
        itemSwitch(stringResource(R.string.settings_insistent_notification), state.settings.insistentNotification) { insistent.invoke(it) }
    }
}
