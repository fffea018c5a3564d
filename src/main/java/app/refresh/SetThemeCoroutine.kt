package app.refresh

import app.breaks.BreakSettings
import app.breaks.BreakSettingsStore
import app.breaks.ThemePreference
import kotlinx.coroutines.CoroutineScope

/** The app theme (SettingsActions 2): BreakSettings.theme. */
class SetThemeCoroutine(private val owner: SettingsViewModel, private val theme: ThemePreference) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repository.edit(BreakSettingsStore({ s: BreakSettings -> BreakSettings.`copy$default`(s, theme, false, false, false, false, false, false, false, 0, 510) }, owner.repository, null))
    }
}
