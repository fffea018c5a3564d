/*
 * Coroutine body that saves one timer-style switch: invoke passes the repository a TimerStyleStore
 * updated by FlagSetter(9, enabled), the same shape the status and streak switches use.
 */
package app.refresh

import app.breaks.TimerStyleStore
import app.navigation.FlagSetter
import kotlinx.coroutines.CoroutineScope

/** Minutes only on the timer (SettingsActions 20): TimerStyleData.minutesOnly. */
class SetMinutesOnlyCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repository.edit(TimerStyleStore(FlagSetter(9, enabled), owner.repository, null))
    }
}
