package app.timer

import android.os.SystemClock
import app.breaks.SettingsStore
import app.breaks.SettingsData
import app.control.TimerController
import app.core.EventSink
import app.data.Label
import app.data.Session
import app.session.SessionRepository
import app.usecase.ActiveBreakUseCase
import co.touchlab.kermit.Logger
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The timer. Run time comes from [clock] (SystemClock.elapsedRealtime) and the ticks and the end of
 * a session from `delay` on [scope] (the main thread), so a Robolectric run that idles the main
 * looper moves it on. A countdown profile runs work, then a break (a long break once the streak
 * reaches sessionsBeforeLongBreak); a count-up profile counts work up, and its break lasts as long
 * as the break budget; the next session starts by itself where the settings auto-start it. Each
 * session that ends is recorded, and [listeners] hear every event.
 */
class TimerManager(
    private val repository: SessionRepository,
    store: SettingsStore,
    private val breaks: ActiveBreakUseCase,
    val log: Logger,
    private val scope: CoroutineScope,
    private val clock: () -> Long = SystemClock::elapsedRealtime,
    private val wallClock: () -> Long = System::currentTimeMillis,
) : TimerController {
    val timerState = MutableStateFlow(TimerState())
    /**
     * Copy-on-write, so a listener may be added or removed while notify is iterating.
     */
    val listeners: MutableList<TimerEventListener> = CopyOnWriteArrayList()
    val settings: StateFlow<TimerSettings> =
        TimerSettings.of(store, repository).stateIn(scope, SharingStarted.Eagerly, TimerSettings())
    /** The general settings: auto-start work (`autoStartWork`) and break (`autoStartBreak`), do not disturb during work. */
    val general: StateFlow<SettingsData> = store.data.stateIn(scope, SharingStarted.Eagerly, SettingsData())
    /**
     * The tick loop. start, pause and reset cancel it before they change the state.
     */
    private var ticker: Job? = null
    /** The session under way started by itself when the one before finished (auto-start). */
    var autoStarted = false
        private set

    init {
        // Idle work with the default profile, until the settings collector below updates the
        // state.
        timerState.value = idle(TimerType.WORK, TimerRunState.RESET)
        scope.launch {
            settings.collect { s ->
                timerState.update { it.copy(label = s.label.label) }
                // A new profile is taken; an active timer whose kind changed restarts.
                EventSink(10, this@TimerManager).emit(s.profile)
                val now = timerState.value
                // An idle or finished timer is rebuilt for its current type, so its shown time and
                // duration follow the new profile. A running or paused session keeps its own.
                if (!now.runState.isActive) timerState.value = idle(now.type, now.runState)
            }
        }
    }

    /**
     * From RESET or FINISHED this starts the type the state already holds.
     */
    override fun toggle() {
        when (timerState.value.runState) {
            TimerRunState.RUNNING -> pause()
            TimerRunState.PAUSED -> resume()
            else -> start()
        }
    }

    /** Starts a session of [type] (default: the one that is next), [auto]matically or not. A count-up break needs a budget. */
    fun start(type: TimerType? = null, auto: Boolean = false) {
        val s = timerState.value
        val kind = type ?: s.type
        val duration = planned(kind, s.timerProfile)
        // A break with no length, such as a count-up break with no budget, does not start. Work
        // with length 0 starts and counts up.
        if (kind != TimerType.WORK && duration <= 0) return
        ticker?.cancel()
        if (kind == TimerType.WORK && duration == 0L) breaks.workStarted()
        val now = clock()
        timerState.value = s.copy(
            runState = TimerRunState.RUNNING, startTime = now, lastStartTime = now, lastPauseTime = 0,
            endTime = if (duration > 0) now + duration else 0, timeSpentPaused = 0, type = kind,
            time = shown(duration, 0), interruptions = 0, duration = duration,
        )
        // Set before START is heard, so listeners can tell whether this start was automatic.
        autoStarted = auto
        notify(TimerEvent.START)
        tick()
    }

    fun pause() {
        val s = timerState.value
        if (s.runState != TimerRunState.RUNNING) return
        ticker?.cancel()
        val now = clock()
        timerState.value = s.copy(
            runState = TimerRunState.PAUSED, lastPauseTime = now, time = shown(s.duration, s.elapsed(now)),
            interruptions = s.interruptions + 1,
        )
        notify(TimerEvent.PAUSE)
    }

    fun resume() {
        val s = timerState.value
        if (s.runState != TimerRunState.PAUSED) return
        val now = clock()
        // Pause length in clock ms. For example, paused at 10_000 and resumed at 13_000 gives
        // 3_000, which is added to timeSpentPaused and moves endTime on.
        val paused = now - s.lastPauseTime
        timerState.value = s.copy(
            runState = TimerRunState.RUNNING, lastStartTime = now, timeSpentPaused = s.timeSpentPaused + paused,
            endTime = if (s.duration > 0) s.endTime + paused else 0,
        )
        notify(TimerEvent.RESUME)
        tick()
    }

    /** Stops the session under way (recording what ran of it) and goes back to idle work. */
    override fun reset() {
        val s = timerState.value
        ticker?.cancel()
        // Only a running or paused session is recorded; resetting an idle or finished timer
        // records nothing.
        if (s.runState.isActive) {
            val elapsed = s.elapsed(clock())
            record(s, elapsed)
            if (s.type == TimerType.WORK && s.duration == 0L) breaks.workStopped(elapsed)
        }
        timerState.value = idle(TimerType.WORK, TimerRunState.RESET)
        notify(TimerEvent.RESET)
    }

    private fun tick() {
        ticker = scope.launch {
            while (true) {
                val s = timerState.value
                // The loop ends once the state is no longer RUNNING, even if it was not cancelled.
                if (s.runState != TimerRunState.RUNNING) return@launch
                val now = clock()
                val elapsed = s.elapsed(now)
                if (s.duration > 0 && now >= s.endTime) {
                    finish(s)
                    return@launch
                }
                // The delay below makes the wake fall where the shown second changes. With 2_500
                // ms left: (2_499 % 1000) + 1 = 500, so it wakes at 2_000 left. When counting up
                // at 2_300 elapsed, it waits 700.
                timerState.value = s.copy(time = shown(s.duration, elapsed))
                if (s.type == TimerType.WORK && s.duration == 0L) {
                    // Count-up work feeds the break budget on each tick with the run time and the
                    // profile's ratio.
                    breaks.workMillis = elapsed
                    breaks.workBreakRatio = s.timerProfile.workBreakRatio
                    breaks.refresh()
                }
                // Wake at the next change of the second shown.
                delay(if (s.duration > 0) (s.endTime - now - 1) % SECOND + 1 else SECOND - elapsed % SECOND)
            }
        }
    }

    private fun finish(s: TimerState) {
        // The session is recorded at its full planned length, not the clock time it ran.
        record(s, s.duration)
        val profile = s.timerProfile
        val next = when (s.type) {
            TimerType.WORK -> {
                // Called before isLongBreakDue, so that check already sees this work session as
                // finished.
                breaks.workFinished()
                when {
                    !profile.isBreakEnabled -> TimerType.WORK
                    breaks.isLongBreakDue(profile) -> TimerType.LONG_BREAK
                    else -> TimerType.BREAK
                }
            }
            TimerType.LONG_BREAK -> {
                breaks.longBreakFinished()
                TimerType.WORK
            }
            TimerType.BREAK -> TimerType.WORK
        }
        // Listeners hear FINISHED while the state still holds the session that ended (the alerts read its type).
        notify(TimerEvent.FINISHED)
        // The next session waits as idle with run state FINISHED; toggle then starts it.
        timerState.value = idle(next, TimerRunState.FINISHED)
        // autoStartWork applies after any break, and after work when breaks are off;
        // autoStartBreak applies otherwise.
        if (if (next == TimerType.WORK) general.value.autoStartWork else general.value.autoStartBreak) start(next, auto = true)
    }

    /** Records a session that ran [elapsed] ms (whole minutes; under one minute is not kept). */
    private fun record(s: TimerState, elapsed: Long) {
        // Whole minutes, rounded down: 119_999 ms gives 1, and 59_999 gives 0, so nothing is kept.
        val minutes = elapsed / MINUTE
        if (minutes < 1) return
        val session = Session(
            timestamp = wallClock(), duration = minutes, interruptions = s.interruptions,
            label = s.label ?: Label.DEFAULT_NAME, isWork = s.type == TimerType.WORK,
        )
        // The insert runs on scope, so record returns before the session is stored.
        scope.launch { repository.insertSession(session) }
    }

    /** The state before a session of [type] starts: its full length shown (0:00 when it counts up). */
    private fun idle(type: TimerType, runState: TimerRunState): TimerState {
        // Keeps the profile and label of the current state; every clock field goes back to 0.
        val s = timerState.value
        val duration = planned(type, s.timerProfile)
        return TimerState(s.timerProfile, s.label, runState, type = type, time = shown(duration, 0), duration = duration)
    }

    /** The length of a session of [type] (ms): 0 for count-up work, the break budget for a count-up break. */
    private fun planned(type: TimerType, profile: TimerProfile): Long = when {
        // Profile minutes to ms: 25 gives 1_500_000.
        type == TimerType.WORK -> if (profile.isCountdown) profile.workDuration * MINUTE else 0L
        // Count-up breaks, long or not, last the current break budget.
        !profile.isCountdown -> breaks.availableMillis()
        type == TimerType.LONG_BREAK -> profile.longBreakDuration * MINUTE
        else -> profile.breakDuration * MINUTE
    }

    private fun notify(event: TimerEvent) = listeners.forEach { it.onEvent(event) }

    /**
     * shown rounds what is left up to the second: 1_500_000 planned with 1_001 elapsed gives 1499
     * s, shown as 24:59. Elapsed time is rounded down.
     */
    companion object {
        private const val SECOND = 1_000L
        private const val MINUTE = 60_000L

        /** Left (rounded up to the second) when there is an end, else elapsed. */
        private fun shown(duration: Long, elapsed: Long) = ClockTime.ofSeconds(
            if (duration > 0) (duration - elapsed + SECOND - 1) / SECOND else elapsed / SECOND,
        )
    }
}
