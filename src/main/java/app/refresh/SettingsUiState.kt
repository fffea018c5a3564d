package app.refresh

import app.breaks.UiSettings
import app.breaks.SettingsData

/**
 * The settings screen's state: the stored settings as last read, and the open dialogs. Fields 4
 * to 8 are changed only in memory.
 */
data class SettingsUiState(
    /** True from the start of a load until the store's first value arrives (LoadSettingsCoroutine, EventSink 19). */
    val isLoading: Boolean = false,
    val settings: SettingsData = SettingsData(),
    val uiSettings: UiSettings = UiSettings(),
    /** The workday start time picker is open. */
    val showWorkdayStartPicker: Boolean = false,
    /** The reminder time picker is open. */
    val showReminderTimePicker: Boolean = false,
    /** In-memory flag of the notification toggles (setNotificationState, SettingsAction 4/5, SettingsActions 6 to 9). */
    val notificationState: Boolean = false,
    /** In-memory flag (setFlagState, SettingsAction 6/default, SettingsActions 13). */
    val flagState: Boolean = false,
    /** The sound picked in an open picker, as Sound JSON (SettingsActions 14, 16). */
    val pendingSound: String? = null,
) {
    /**
     * Each set bit of mask keeps src's field, and a clear bit takes the argument. For example,
     * mask 6 (bits 2 and 4) keeps src.settings and src.uiSettings, so null may be passed for both.
     * A clear bit 2 or 4 with a null settings or uiSettings throws NullPointerException. Fields 1
     * to 8 map to the masks 1, 2, 4 and so on up to 128.
     */
    companion object {
        /** Java-callable copy: each set bit of [mask] (bit n = field n + 1) keeps [src]'s value. */
        @JvmStatic
        fun copyOf(
            src: SettingsUiState,
            isLoading: Boolean,
            settings: SettingsData?,
            uiSettings: UiSettings?,
            showWorkdayStartPicker: Boolean,
            showReminderTimePicker: Boolean,
            notificationState: Boolean,
            flagState: Boolean,
            pendingSound: String?,
            mask: Int,
        ) = SettingsUiState(
            if (mask and 1 != 0) src.isLoading else isLoading,
            if (mask and 2 != 0) src.settings else settings!!,
            if (mask and 4 != 0) src.uiSettings else uiSettings!!,
            if (mask and 8 != 0) src.showWorkdayStartPicker else showWorkdayStartPicker,
            if (mask and 16 != 0) src.showReminderTimePicker else showReminderTimePicker,
            if (mask and 32 != 0) src.notificationState else notificationState,
            if (mask and 64 != 0) src.flagState else flagState,
            if (mask and 128 != 0) src.pendingSound else pendingSound,
        )
    }
}
