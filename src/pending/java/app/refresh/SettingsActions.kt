package app.refresh

import androidx.lifecycle.viewModelScope
import app.breaks.AppSettings
import app.breaks.ThemePreference
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

// kind selects which settings callback this instance performs
class SettingsActions(
    val viewModel: SettingsViewModel,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Every branch returns Unit; the argument is cast unchecked to the type its kind expects, so a
     * value of the wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val enabled = value as Boolean
                // Work is launched in viewModelScope, so it is cancelled when the view model is
                // cleared and this call returns before it finishes.
                viewModel.viewModelScope.launch(block = SetAutoRefreshCoroutine(null, viewModel, enabled))
                return Unit
            }
            1 -> {
                val dayIndex = value as Int
                // The picked position is mapped through daysOfWeek, so an index outside that list
                // throws before anything is launched.
                val intIndex = android.support.v4.media.session.b_2.P(SettingsViewModel.daysOfWeek[dayIndex])
                viewModel.viewModelScope.launch(block = SetIndexCoroutine(viewModel, intIndex, null))
                return Unit
            }
            2 -> {
                val themeIndex = value as Int
                // The theme index must be a valid ordinal of ThemePreference; an out-of-range
                // value throws IndexOutOfBoundsException.
                val pref = ThemePreference.entries[themeIndex]
                viewModel.viewModelScope.launch(block = SetThemeCoroutine(viewModel, pref, null))
                return Unit
            }
            3 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = SetVibrateCoroutine(null, viewModel, enabled))
                return Unit
            }
            4 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = ConditionalSyncCoroutine(null, viewModel, enabled))
                return Unit
            }
            5 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = ConditionalRefreshCoroutine(null, viewModel, enabled))
                return Unit
            }
            6 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = NotifyCoroutine(null, viewModel, enabled))
                // Turning this off also clears the notification state at once, without waiting for
                // the launched coroutine; turning it on leaves the state to the coroutine.
                if (!enabled) {
                    viewModel.updateNotificationState(value = false)
                }
                return Unit
            }
            7 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = ToggleNotifyCoroutine(null, viewModel, enabled))
                if (!enabled) {
                    viewModel.updateNotificationState(value = false)
                }
                return Unit
            }
            8 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = ToggleNotifyCoroutine(null, viewModel, enabled))
                if (!enabled) {
                    viewModel.updateNotificationState(value = false)
                }
                return Unit
            }
            9 -> {
                val enabled = value as Boolean
                // Only the in-memory state is updated here; nothing is launched.
                viewModel.updateNotificationState(enabled)
                return Unit
            }
            10 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = SetDailyCoroutine(null, viewModel, enabled))
                return Unit
            }
            11 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = SetWeeklyCoroutine(null, viewModel, enabled))
                return Unit
            }
            12 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = SetFlagCoroutine(null, viewModel, enabled))
                return Unit
            }
            13 -> {
                val enabled = value as Boolean
                viewModel.updateFlagState(enabled)
                return Unit
            }
            14 -> {
                val newSettings = value as AppSettings
                // Settings are serialized to a JSON string with the default Json configuration
                // before being handed over.
                val json = Json.encodeToString(AppSettings.serializer(), newSettings)
                viewModel.updateSettings(json)
                return Unit
            }
            15 -> {
                val json = value as AppSettings
                val result = Json.encodeToString(AppSettings.serializer(), json)
                // Same encoding as the previous kind, but the string is saved in a coroutine
                // instead of being applied directly.
                viewModel.viewModelScope.launch(block = SaveSettingsCoroutine(viewModel, result, null))
                return Unit
            }
            16 -> {
                val newSettingsA = value as AppSettings
                val jsonA = Json.encodeToString(AppSettings.serializer(), newSettingsA)
                viewModel.updateSettings(jsonA)
                return Unit
            }
            17 -> {
                val jsonB = value as AppSettings
                val resultB = Json.encodeToString(AppSettings.serializer(), jsonB)
                viewModel.viewModelScope.launch(block = SaveTextCoroutine(viewModel, resultB, null))
                return Unit
            }
            18 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = ApplyFlagCoroutine(null, viewModel, enabled))
                return Unit
            }
            19 -> {
                val seconds = value as Int
                viewModel.viewModelScope.launch(block = ObjectUtils(viewModel, seconds, null))
                return Unit
            }
            20 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = SetHapticCoroutine(null, viewModel, enabled))
                return Unit
            }
            21 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = SetSoundCoroutine(null, viewModel, enabled))
                return Unit
            }
            22 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = WeeklyStats(null, viewModel, enabled))
                return Unit
            }
            else -> {
                // Every kind not matched above lands here and must supply an Int; it is widened to
                // Float, so 3 becomes 3.0f.
                val seconds = value as Int
                viewModel.viewModelScope.launch(block = SetScaleCoroutine(viewModel, seconds.toFloat(), null))
                return Unit
            }
        }
    }
}
