/*
 * Coroutine body that saves the theme: invoke gives the repository a UiSettingsStore whose lambda
 * passes the current settings, theme as first value, fixed values and mask 510 to
 * UiSettings.copy$default.
 */
package app.refresh

import app.breaks.UiSettings
import app.breaks.UiSettingsStore
import app.breaks.ThemePreference
import kotlinx.coroutines.CoroutineScope

/** The app theme (SettingsActions 2): UiSettings.theme. */
class SetThemeCoroutine(private val owner: SettingsViewModel, private val theme: ThemePreference) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repository.edit(UiSettingsStore({ s: UiSettings -> UiSettings.`copy$default`(s, theme, false, false, false, false, false, false, false, 0, 510) }, owner.repository, null))
    }
}
