package app.usecase

import app.core.EventSink
import app.breaks.BreakBudgetData
import app.breaks.SettingsStore
import app.breaks.BreakState
import app.breaks.LongBreakData
import app.breaks.LongBreakDataWriter
import app.breaks.BreakBudgetDataWriter
import app.sheet.BreakUiState
import app.timer.TimerProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The breaks the timer owes: the break budget of count-up work (BreakBudgetData: work time divided
 * by the profile's workBreakRatio, which drains while no work runs) and the long-break streak
 * (LongBreakData: work sessions finished since the last long break). Times are wall-clock ms.
 */
class ActiveBreakUseCase(
    private val store: SettingsStore,
    private val scope: CoroutineScope,
    private val wallClock: () -> Long = System::currentTimeMillis,
) {
    var breakState: BreakState = BreakState()
    var budget: BreakBudgetData = BreakBudgetData(0L, 0L, 3)
        private set
    var streak: LongBreakData = LongBreakData(0, 0L)
        private set

    /** Run time of the count-up work session under way and its profile's ratio (the timer sets them). */
    var workMillis = 0L
    var workBreakRatio = 3

    val uiState = MutableStateFlow(BreakUiState())

    init {
        // Budget and streak start from the defaults above and are replaced whenever the store
        // emits. Each emission also redraws uiState.
        scope.launch { store.budget.collect { budget = it; refresh() } }
        scope.launch { store.streak.collect { streak = it; refresh() } }
        scope.launch { store.breakState.collect(EventSink(21, this@ActiveBreakUseCase)) }
    }

    /** Break time available now (ms); while work accumulates, what the running work has earned is added. */
    fun availableMillis(now: Long = wallClock()): Long =
        if (budget.isAccumulating) budget.breakBudget + workMillis / workBreakRatio.coerceAtLeast(1)
        else budget.remainingBudget(now)

    fun refresh() {
        // Minutes are floored, so 119_999 ms shows as 1.
        uiState.value = BreakUiState((availableMillis() / 60_000).toInt(), budget.isAccumulating, streak.streak)
    }

    /** Whether the break after the work session just finished is a long one. */
    fun isLongBreakDue(profile: TimerProfile) =
        profile.isLongBreakEnabled && streak.streak >= profile.sessionsBeforeLongBreak

    /** Count-up work starts: what is left of the budget stops draining and grows with the work. */
    fun workStarted() {
        // Cleared first so that availableMillis reads only the budget left so far. The new
        // session's share is added later by workStopped.
        workMillis = 0
        saveBudget(BreakBudgetData(7, availableMillis(), wallClock(), true))
    }

    /** Count-up work stops after [millis]: the budget gets its share and drains from now on. */
    fun workStopped(millis: Long) {
        // The order matters. workMillis is set so availableMillis adds this session's share (30
        // min of work at ratio 3 adds 10 min). It is then cleared so the share is not added again
        // on top of the saved budget.
        workMillis = millis
        val earned = availableMillis()
        workMillis = 0
        saveBudget(BreakBudgetData(7, earned, wallClock(), false))
    }

    /** A countdown work session finished: one more toward the long break. */
    fun workFinished() = saveStreak(LongBreakData(streak.streak + 1, wallClock()))

    /** A long break finished: the streak starts over. */
    fun longBreakFinished() = saveStreak(LongBreakData(0, streak.lastWorkEndTime))

    private fun saveBudget(data: BreakBudgetData) {
        // Memory and UI change at once. The store write runs later in scope, and its emission
        // comes back through the collector in init.
        budget = data
        refresh()
        scope.launch { store.edit(BreakBudgetDataWriter(store, data, null)) }
    }

    private fun saveStreak(data: LongBreakData) {
        streak = data
        refresh()
        scope.launch { store.edit(LongBreakDataWriter(store, data, null)) }
    }
}
