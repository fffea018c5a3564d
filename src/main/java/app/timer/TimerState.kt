package app.timer

/** Where the timer stands: idle, counting, paused, or just past the end of a session. */
enum class TimerRunState {
    /**
     * FINISHED is idle like RESET; only RUNNING and PAUSED count as active.
     */
    RESET, RUNNING, PAUSED, FINISHED;

    /** A session is under way (running or paused). */
    val isActive: Boolean get() = this == RUNNING || this == PAUSED
}

/** Hours, minutes and seconds: the time the timer shows. */
data class ClockTime(val hours: Int, val minutes: Int, val seconds: Int = 0) {
    companion object {
        /**
         * For example, 3_725 s gives 1:02:05. Hours are not capped.
         */
        fun ofSeconds(total: Long) = ClockTime((total / 3600).toInt(), (total / 60 % 60).toInt(), (total % 60).toInt())
    }
}

/**
 * The timer's state. Times marked "clock" are [android.os.SystemClock.elapsedRealtime] milliseconds.
 * [duration] is the session's planned length; 0 means it counts up with no end.
 */
data class TimerState(
    val timerProfile: TimerProfile = TimerProfile(),
    /** The label the session is recorded under (null: none set yet). */
    val label: String? = null,
    val runState: TimerRunState = TimerRunState.RESET,
    /** Clock time the session started. */
    val startTime: Long = 0,
    /** Clock time the session last started or resumed. */
    val lastStartTime: Long = 0,
    /** Clock time of the last pause. */
    val lastPauseTime: Long = 0,
    /** Clock time a session with an end reaches it (moved on by each pause); 0 when it counts up. */
    val endTime: Long = 0,
    val timeSpentPaused: Long = 0,
    val type: TimerType = TimerType.WORK,
    /** The time shown: left for a session with an end, else elapsed. */
    val time: ClockTime = ClockTime(0, 0),
    /** Pauses in this session. */
    val interruptions: Long = 0,
    val duration: Long = 0,
) {
    /** Run time of the session at clock time [now], paused time left out. */
    fun elapsed(now: Long): Long =
        if (runState == TimerRunState.RUNNING || runState == TimerRunState.PAUSED) {
            (if (runState == TimerRunState.PAUSED) lastPauseTime else now) - startTime - timeSpentPaused
        } else 0L

    /**
     * A nullable argument whose bit is clear must not be null, or !! throws NullPointerException.
     * Mask 4095 keeps all twelve fields of src, and mask 0 takes every field from the arguments.
     */
    companion object {
        /** Copy from Kotlin and Java: each set bit of [mask] (bit n = field n) keeps the source's value. */
        @JvmStatic
        fun copyOf(
            src: TimerState,
            timerProfile: TimerProfile?,
            label: String?,
            runState: TimerRunState?,
            startTime: Long,
            lastStartTime: Long,
            lastPauseTime: Long,
            endTime: Long,
            timeSpentPaused: Long,
            type: TimerType?,
            time: ClockTime?,
            interruptions: Long,
            duration: Long,
            mask: Int,
        ) = TimerState(
            if (mask and 1 != 0) src.timerProfile else timerProfile!!,
            if (mask and 2 != 0) src.label else label,
            if (mask and 4 != 0) src.runState else runState!!,
            if (mask and 8 != 0) src.startTime else startTime,
            if (mask and 16 != 0) src.lastStartTime else lastStartTime,
            if (mask and 32 != 0) src.lastPauseTime else lastPauseTime,
            if (mask and 64 != 0) src.endTime else endTime,
            if (mask and 128 != 0) src.timeSpentPaused else timeSpentPaused,
            if (mask and 256 != 0) src.type else type!!,
            if (mask and 512 != 0) src.time else time!!,
            if (mask and 1024 != 0) src.interruptions else interruptions,
            if (mask and 2048 != 0) src.duration else duration,
        )
    }
}
