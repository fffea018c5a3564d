/*
 * Routes one settings callback per kind to the view model: invoke casts the incoming value to the
 * type that kind expects, then launches a coroutine on the view model's scope, sets view-model
 * state directly, or does both. Some kinds convert the value first: list positions become ISO day
 * numbers or theme entries, sounds become JSON text, and the last branch widens an Int to a Float.
 * A value of the wrong type throws ClassCastException before anything is launched or set.
 */
package app.refresh

import androidx.lifecycle.viewModelScope
import app.breaks.Sound
import app.breaks.ThemePreference
import kotlinx.coroutines.launch
import kotlinx.datetime.isoDayNumber
import kotlinx.serialization.json.Json

// kind selects which settings callback this instance performs
class SettingsActions(
    val viewModel: SettingsViewModel,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Kinds 0 to 22 each have their own branch, and every branch returns Unit; the caller must
     * pair a kind with the value type that branch casts to.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val enabled = value as Boolean
                // The coroutine is started on viewModelScope, so it is cancelled with the view
                // model, and this call returns before the setting is written.
                viewModel.viewModelScope.launch(block = SetInsistentNotificationCoroutine(viewModel, enabled))
                return Unit
            }
            1 -> {
                val dayIndex = value as Int
                // The picked position is mapped through firstDaysOfWeek, so an index outside that list
                // throws before anything is launched.
                val isoDayNumber = SettingsViewModel.firstDaysOfWeek[dayIndex].isoDayNumber
                // isoDayNumber runs from 1 for Monday to 7 for Sunday, so the launched coroutine
                // gets that number rather than the list position.
                viewModel.viewModelScope.launch(block = SetFirstDayOfWeekCoroutine(viewModel, isoDayNumber))
                return Unit
            }
            2 -> {
                val themeIndex = value as Int
                // Positions follow ThemePreference's declaration order; an index outside entries
                // throws IndexOutOfBoundsException.
                val pref = ThemePreference.entries[themeIndex]
                viewModel.viewModelScope.launch(block = SetThemeCoroutine(viewModel, pref))
                return Unit
            }
            3 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = VibrateCoroutine(viewModel, enabled))
                return Unit
            }
            4 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = SetAutoStartWorkCoroutine(viewModel, enabled))
                return Unit
            }
            5 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = SetAutoStartBreakCoroutine(viewModel, enabled))
                return Unit
            }
            6 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = NotifyCoroutine(viewModel, enabled))
                // Switching off also clears notification state right away, without waiting for the
                // launched coroutine; switching on leaves that state unchanged here.
                if (!enabled) {
                    viewModel.setNotificationState(false)
                }
                return Unit
            }
            // Kinds 7 and 8 take identical steps through ToggleNotifyCoroutine, while kind 6 uses
            // NotifyCoroutine.
            7 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = ToggleNotifyCoroutine(viewModel, enabled))
                if (!enabled) {
                    viewModel.setNotificationState(false)
                }
                return Unit
            }
            8 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = ToggleNotifyCoroutine(viewModel, enabled))
                if (!enabled) {
                    viewModel.setNotificationState(false)
                }
                return Unit
            }
            9 -> {
                val enabled = value as Boolean
                // No coroutine is launched; the boolean goes straight into view-model state.
                viewModel.setNotificationState(enabled)
                return Unit
            }
            10 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = SetDailyCoroutine(viewModel, enabled))
                return Unit
            }
            11 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = SetWeeklyCoroutine(viewModel, enabled))
                return Unit
            }
            12 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = SetTorchCoroutine(viewModel, enabled))
                return Unit
            }
            13 -> {
                val enabled = value as Boolean
                // Like kind 9, this only sets view-model state and launches nothing.
                viewModel.setFlagState(enabled)
                return Unit
            }
            // Kinds 14 and 16 only stage the chosen sound as pending JSON, while 15 and 17 launch
            // saves for the work sound and the break sound.
            14 -> {
                val sound = value as Sound
                // Encoding with Sound.serializer() makes the sound a JSON string, the only form
                // the view model receives here.
                val json = Json.encodeToString(Sound.serializer(), sound)
                viewModel.setPendingSound(json)
                return Unit
            }
            15 -> {
                val sound = value as Sound
                val json = Json.encodeToString(Sound.serializer(), sound)
                viewModel.viewModelScope.launch(block = SaveWorkSoundCoroutine(viewModel, json))
                return Unit
            }
            16 -> {
                val sound = value as Sound
                val json = Json.encodeToString(Sound.serializer(), sound)
                viewModel.setPendingSound(json)
                return Unit
            }
            17 -> {
                val sound = value as Sound
                val json = Json.encodeToString(Sound.serializer(), sound)
                viewModel.viewModelScope.launch(block = SaveBreakSoundCoroutine(viewModel, json))
                return Unit
            }
            18 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = SetOverrideMuteCoroutine(viewModel, enabled))
                return Unit
            }
            19 -> {
                // The weight is passed on as the Int it arrived as, with no range check here.
                val weight = value as Int
                viewModel.viewModelScope.launch(block = SetFontWeightCoroutine(viewModel, weight))
                return Unit
            }
            20 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = SetMinutesOnlyCoroutine(viewModel, enabled))
                return Unit
            }
            21 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = SetShowStatusCoroutine(viewModel, enabled))
                return Unit
            }
            22 -> {
                val enabled = value as Boolean
                viewModel.viewModelScope.launch(block = SetShowStreakCoroutine(viewModel, enabled))
                return Unit
            }
            else -> {
                val fontSize = value as Int
                viewModel.viewModelScope.launch(block = SetFontSizeCoroutine(viewModel, fontSize.toFloat()))
                return Unit
            }
        }
    }
}
