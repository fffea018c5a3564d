/*
 * Coroutine body that saves the timer's font weight: invoke wraps IntFieldSetter(weight, 2) in a
 * TimerStyleStore bound to the owner's repository and passes it to edit.
 */
package app.refresh

import app.breaks.TimerStyleStore
import kotlinx.coroutines.CoroutineScope

/** The timer's font weight (SettingsActions 19): TimerStyleData.fontWeight. */
class SetFontWeightCoroutine(private val owner: SettingsViewModel, private val weight: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repository.edit(TimerStyleStore(IntFieldSetter(weight, 2), owner.repository, null))
    }
}
