package app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.timer.TimerManager
import app.timer.TimerRunState
import app.timer.TimerType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The activity's view model: the timer (for the tap/long-press handling) and its [uiState]. */
class MainViewModel(val timer: TimerManager) : ViewModel() {
    val uiState = MutableStateFlow(MainUiState())

    init {
        // EventSink kind 14 would set uiState.flag from a Boolean flow; nothing gives that flow or reads the flag.
        viewModelScope.launch {
            timer.timerState.collect { t ->
                uiState.update {
                    // Mask 1 keeps the current flag. The other six fields are rebuilt from each
                    // timer state, and isBreak is true for every type other than WORK.
                    MainUiState.copyOf(
                        it, false, t.runState.isActive, t.runState == TimerRunState.RUNNING, t.type != TimerType.WORK,
                        t.runState == TimerRunState.FINISHED, t.label, t.time, 1,
                    )
                }
            }
        }
    }

    fun dispatch(action: Int) {
        // Every other action is ignored.
        if (action == STOP) timer.reset()
    }

    companion object {
        /** A press held past Thresholds.longDurationMillis (SystemBarStyler kind 1): stop the timer. */
        const val STOP = 3

        /**
         * JvmStatic gives Java callers a static method.
         */
        @JvmStatic
        fun dispatch(viewModel: MainViewModel, action: Int) = viewModel.dispatch(action)
    }
}
