/*
 * Holds the main screen's state. It exposes the timer style and the unarchived labels as eagerly
 * started StateFlows. In init it copies the break use case's state, and a sheet state built for
 * the current timer settings, into Compose MutableStates. Whenever the settings change, the stream
 * built for the old settings is cancelled and a new one combines the timer and break states for
 * the new settings. The dialog flags live here, so both the screen and the actions can close them.
 */
package app.sheet

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.breaks.SettingsStore
import app.breaks.TimerStyleData
import app.data.Label
import app.session.SessionRepository
import app.timer.TimerManager
import app.timer.TimerRunState
import app.timer.TimerSettings
import app.timer.TimerType
import app.usecase.ActiveBreakUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The main (timer) screen's view model (MainActivity.sheetModel()). */
@OptIn(ExperimentalCoroutinesApi::class)
class SheetViewModel(
    val timer: TimerManager,
    private val breaks: ActiveBreakUseCase,
    repository: SessionRepository,
    private val store: SettingsStore,
) : ViewModel() {
    /**
     * Written only by the collectors started in init; the screen reads them directly as Compose
     * state.
     */
    val sheetState = mutableStateOf(SheetUiState())
    val breakState = mutableStateOf(BreakUiState())
    /** The label picker and the time-profile card. */
    val labelDialogVisible = mutableStateOf(false)
    val profileDialogVisible = mutableStateOf(false)

    /** Opens the frame's menu (drawer); the frame sets it. */
    var openMenu: () -> Unit = {}

    /**
     * Collection starts eagerly at creation and runs until viewModelScope is cancelled. Until the
     * store emits, readers see a default TimerStyleData().
     */
    val timerStyle: StateFlow<TimerStyleData> = store.timerStyle.stateIn(viewModelScope, SharingStarted.Eagerly, TimerStyleData())
    /**
     * Archived labels are dropped here, so every reader of labels, including the picker, sees only
     * unarchived ones.
     */
    val labels: StateFlow<List<Label>> =
        repository.labels().map { all -> all.filterNot { it.isArchived } }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        viewModelScope.launch {
            // flatMapLatest cancels the flow built for the previous settings as soon as new
            // settings arrive, so only the latest settings feed sheetState.
            timer.settings.flatMapLatest { flow(CollectSheetStateJob(this@SheetViewModel, it)) }.collect { sheetState.value = it }
        }
        viewModelScope.launch { breaks.uiState.collect { breakState.value = it } }
    }

    /** The sheet's states for the active label's [settings], following the timer and the breaks. */
    suspend fun collectState(collector: FlowCollector<SheetUiState>, settings: TimerSettings) {
        // combine emits only after both flows have emitted once, then again on every change of
        // either. Dragging is allowed in every run state except RUNNING.
        collector.emitAll(
            combine(timer.timerState, breaks.uiState) { t, b ->
                SheetUiState(
                    BalloonSettings(settings.label.label, settings.label.colorIndex),
                    dragEnabled = t.runState != TimerRunState.RUNNING,
                    streak = b.streak,
                    budgetMinutes = b.count,
                )
            },
        )
    }

    /** ViewModelAction 0: take a break from the break budget. */
    fun startBreak() = timer.start(TimerType.BREAK)

    /** ViewModelAction 1 and a tap beside the timer: close the dialogs. */
    fun dismissDialogs() {
        labelDialogVisible.value = false
        profileDialogVisible.value = false
    }

    fun selectLabel(name: String) {
        // The dialogs close at once, while the label is saved asynchronously in viewModelScope.
        dismissDialogs()
        viewModelScope.launch { store.saveActiveLabel(name) }
    }
}
