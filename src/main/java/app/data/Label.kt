package app.data

import app.timer.TimerProfile

/** A label: its name (the key), colour, place in the list, timer profile and archived flag. */
data class Label(
    val label: String,
    val colorIndex: Long = 0,
    val orderIndex: Long = 0,
    val useDefaultTimeProfile: Boolean = true,
    @JvmField val options: TimerProfile = TimerProfile(),
    val isArchived: Boolean = false,
) {
    companion object {
        /**
         * The default label's name; ChartUiState and ChartViewModel fall back to it when no label
         * is selected. In copy, label and options throw when their bit is clear and the argument
         * is null.
         */
        const val DEFAULT_NAME = "PRODUCTIVITY_DEFAULT_LABEL"

        /**
         * Java-callable copy: each set bit of [mask] keeps the source's value (bit 0 label, 1
         * colorIndex, 3 useDefaultTimeProfile, 4 options); orderIndex and isArchived are kept.
         */
        @JvmStatic
        fun copy(
            src: Label,
            label: String?,
            colorIndex: Long,
            useDefaultTimeProfile: Boolean,
            options: TimerProfile?,
            mask: Int,
        ) = src.copy(
            label = if (mask and 1 != 0) src.label else label!!,
            colorIndex = if (mask and 2 != 0) src.colorIndex else colorIndex,
            useDefaultTimeProfile = if (mask and 8 != 0) src.useDefaultTimeProfile else useDefaultTimeProfile,
            options = if (mask and 16 != 0) src.options else options!!,
        )
    }
}
