package app.breaks

import kotlinx.serialization.Serializable

/** Break state of the timer, stored as JSON under SettingsKeys.breakState (BreakStateUpdater). */
@Serializable
data class BreakState(
    val field0: String? = null,
    val field1: Int = 0,
) {
    /**
     * Example: mask 1 keeps src.field0 and takes the passed field1; mask 3 returns a copy equal to
     * src.
     */
    companion object {
        /** Java-callable copy: each set bit of [mask] (bit n = field n) keeps the source's value. */
        @JvmStatic
        fun `copy$default`(src: BreakState, field0: String?, field1: Int, mask: Int) = BreakState(
            if (mask and 1 != 0) src.field0 else field0,
            if (mask and 2 != 0) src.field1 else field1,
        )
    }
}
