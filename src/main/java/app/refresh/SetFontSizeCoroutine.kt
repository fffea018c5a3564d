package app.refresh

import app.breaks.TimerStyleStore
import kotlinx.coroutines.CoroutineScope

/** The timer's font size in sp, 0 for the default (SettingsActions 23 and up): TimerStyleData.fontSize. */
class SetFontSizeCoroutine(private val owner: SettingsViewModel, private val size: Float) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs on the caller's context. FontSizeSetter's copy carries the other TimerStyleData
        // fields over from the stored value.
        owner.repository.edit(TimerStyleStore(FontSizeSetter(size), owner.repository, null))
    }
}
