package app.ui.message

import app.breaks.ThemePreference

/**
 * The user's theme choice as the frame reads it (ActivityViewModel.uiState): the preference, whether
 * dark is turned off, and whether the colours come from the wallpaper.
 */
data class SettingsState(
    @JvmField val themePreference: ThemePreference? = ThemePreference.SYSTEM,
    @JvmField val darkThemeDisabled: Boolean = false,
    @JvmField val dynamicColor: Boolean = false,
)
