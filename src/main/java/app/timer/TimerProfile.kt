package app.timer

/** How a label's timer runs: countdown or count-up, durations in minutes, long breaks. */
data class TimerProfile(
    val isCountdown: Boolean = true,
    val workDuration: Int = 25,
    val isBreakEnabled: Boolean = true,
    val breakDuration: Int = 5,
    val isLongBreakEnabled: Boolean = true,
    val longBreakDuration: Int = 15,
    val sessionsBeforeLongBreak: Int = 4,
    val workBreakRatio: Int = 3,
) {
    /**
     * Durations here are minutes. In copy, mask 2 keeps src.workDuration and takes the other seven
     * fields from the arguments; mask 255 keeps all of src.
     */
    companion object {
        /** Java-callable copy: each set bit of [mask] (bit n = field n) keeps the source's value. */
        @JvmStatic
        fun copy(
            src: TimerProfile,
            isCountdown: Boolean,
            workDuration: Int,
            isBreakEnabled: Boolean,
            breakDuration: Int,
            isLongBreakEnabled: Boolean,
            longBreakDuration: Int,
            sessionsBeforeLongBreak: Int,
            workBreakRatio: Int,
            mask: Int,
        ) = TimerProfile(
            if (mask and 1 != 0) src.isCountdown else isCountdown,
            if (mask and 2 != 0) src.workDuration else workDuration,
            if (mask and 4 != 0) src.isBreakEnabled else isBreakEnabled,
            if (mask and 8 != 0) src.breakDuration else breakDuration,
            if (mask and 16 != 0) src.isLongBreakEnabled else isLongBreakEnabled,
            if (mask and 32 != 0) src.longBreakDuration else longBreakDuration,
            if (mask and 64 != 0) src.sessionsBeforeLongBreak else sessionsBeforeLongBreak,
            if (mask and 128 != 0) src.workBreakRatio else workBreakRatio,
        )
    }
}
