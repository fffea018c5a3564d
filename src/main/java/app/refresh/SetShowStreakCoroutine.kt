/*
 * Coroutine body that saves one timer-style switch: invoke passes the repository a TimerStyleStore
 * updated by FlagSetter(7, enabled), the call shape minutes-only and status share.
 */
package app.refresh

import app.breaks.TimerStyleStore
import app.navigation.FlagSetter
import kotlinx.coroutines.CoroutineScope

/** The streak under the timer (SettingsActions 22): TimerStyleData.showStreak. */
class SetShowStreakCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repository.edit(TimerStyleStore(FlagSetter(7, enabled), owner.repository, null))
    }
}
