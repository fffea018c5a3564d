/*
 * Coroutine body that saves one switch: invoke hands the repository a UiSettingsStore updated by
 * FlagSetter(5, enabled), the same setter type the timer-style switches give TimerStyleStore.
 */
package app.refresh

import app.breaks.UiSettingsStore
import app.navigation.FlagSetter
import kotlinx.coroutines.CoroutineScope

/** A switch of SettingsActions 11: UiSettings.field5 (FlagSetter 5). */
class SetWeeklyCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repository.edit(UiSettingsStore(FlagSetter(5, enabled), owner.repository, null))
    }
}
