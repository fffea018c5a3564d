package app.breaks

import app.data.Label

/** The settings as the screens read them, mapped by SettingsStore.data from the stored keys. */
data class SettingsData(
    val activeLabelName: String = Label.DEFAULT_NAME,
    val showArchived: Boolean = false,
    val uiSettings: UiSettings = UiSettings(),
    val insistentNotification: Boolean = false,
    val autoStartWork: Boolean = false,
    val autoStartBreak: Boolean = false,
    val showBreaks: Boolean = false,
    val firstDayOfWeekIndex: Int = 1,
    val dayStartSeconds: Int = 0,
)
