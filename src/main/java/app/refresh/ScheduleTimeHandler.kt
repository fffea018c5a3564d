/*
 * Turns a confirmed time-picker choice into a saved setting: invoke reads hour and minute from the
 * stored picker state, launches a save on the view model's scope and then hides the matching
 * picker dialog. Kind 0 targets the workday start, and every other kind targets the reminder time.
 */
package app.refresh

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalTime

@OptIn(ExperimentalMaterial3Api::class)
class ScheduleTimeHandler(
    val viewModel: SettingsViewModel,
    val timePicker: TimePickerState,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * The value is cast to TimePickerState for every kind even though only the picker's fields are read; a
     * different type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        val time = value as TimePickerState
        when (kind) {
            0 -> {
                // picked hour and minute as seconds since midnight
                val totalSeconds = LocalTime(timePicker.hour, timePicker.minute).toSecondOfDay()
                // For 7:30 the launched save receives 27000, that is 7 × 3600 + 30 × 60.
                viewModel.viewModelScope.launch(block = SaveWorkdayStartCoroutine(viewModel, totalSeconds))
                // launch returns without waiting, so the picker closes before the save coroutine
                // has run or finished.
                viewModel.setShowWorkdayStartPicker(false)
                return Unit
            }
            1 -> {
                val totalSeconds = LocalTime(timePicker.hour, timePicker.minute).toSecondOfDay()
                viewModel.viewModelScope.launch(block = SaveReminderTimeCoroutine(viewModel, totalSeconds))
                viewModel.setShowReminderTimePicker(false)
                return Unit
            }
            else -> {
                val totalSeconds = LocalTime(timePicker.hour, timePicker.minute).toSecondOfDay()
                viewModel.viewModelScope.launch(block = SaveReminderTimeCoroutine(viewModel, totalSeconds))
                viewModel.setShowReminderTimePicker(false)
                return Unit
            }
        }
    }
}
