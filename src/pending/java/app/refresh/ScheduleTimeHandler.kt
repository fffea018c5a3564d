package app.refresh

import T.g6
import T.h6
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalTime

class ScheduleTimeHandler(
    val viewModel: SettingsViewModel,
    val timePicker: h6,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * The value is cast to g6 for every kind even though only the picker's fields are read; a
     * different type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        val time = value as g6
        when (kind) {
            0 -> {
                // picked hour and minute as seconds since midnight
                val totalSeconds = LocalTime(timePicker.a(), timePicker.b()).toSecondOfDay()
                viewModel.viewModelScope.launch(block = SaveTimeCoroutine(viewModel, totalSeconds, null))
                // The picker is hidden right after the save is launched, without waiting for it to
                // complete.
                viewModel.showTimePicker(show = false)
                return Unit
            }
            1 -> {
                val totalSeconds = LocalTime(timePicker.a(), timePicker.b()).toSecondOfDay()
                viewModel.viewModelScope.launch(block = SaveDayTimeCoroutine(viewModel, totalSeconds, null))
                viewModel.showDayTimePicker(show = false)
                return Unit
            }
            else -> {
                val totalSeconds = LocalTime(timePicker.a(), timePicker.b()).toSecondOfDay()
                viewModel.viewModelScope.launch(block = SaveDayTimeCoroutine(viewModel, totalSeconds, null))
                viewModel.showDayTimePicker(show = false)
                return Unit
            }
        }
    }
}
