package app.main

import app.timer.ClockTime

/** What the activity needs of the timer, plus the frame's main flag (field 0, set by EventSink kind 14). */
data class MainUiState(
    val flag: Boolean = false,
    val isActive: Boolean = false,
    val isRunning: Boolean = false,
    val isBreak: Boolean = false,
    val isFinished: Boolean = false,
    val label: String? = null,
    val time: ClockTime? = null,
) {
    /**
     * Example: mask 1 keeps src.flag and takes the other six values from the arguments; mask 127
     * gives a copy equal to src. Bits above 64 are ignored.
     */
    companion object {
        /** Copy from Kotlin and Java: each set bit of [mask] (bit n = field n) keeps the source's value. */
        @JvmStatic
        fun copyOf(
            src: MainUiState,
            flag: Boolean,
            isActive: Boolean,
            isRunning: Boolean,
            isBreak: Boolean,
            isFinished: Boolean,
            label: String?,
            time: ClockTime?,
            mask: Int,
        ) = MainUiState(
            if (mask and 1 != 0) src.flag else flag,
            if (mask and 2 != 0) src.isActive else isActive,
            if (mask and 4 != 0) src.isRunning else isRunning,
            if (mask and 8 != 0) src.isBreak else isBreak,
            if (mask and 16 != 0) src.isFinished else isFinished,
            if (mask and 32 != 0) src.label else label,
            if (mask and 64 != 0) src.time else time,
        )
    }
}
