/*
 * Coroutine body that saves one timer-style switch: invoke passes the repository a TimerStyleStore
 * updated by FlagSetter(6, enabled), the call shape minutes-only and streak share.
 */
package app.refresh

import app.breaks.TimerStyleStore
import app.navigation.FlagSetter
import kotlinx.coroutines.CoroutineScope

/** The status under the timer (SettingsActions 21): TimerStyleData.showStatus. */
class SetShowStatusCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repository.edit(TimerStyleStore(FlagSetter(6, enabled), owner.repository, null))
    }
}
