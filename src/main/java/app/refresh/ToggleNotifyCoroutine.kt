/*
 * Saves the enabled flag through a UiSettingsStore edit that wraps FlagSetter(3, enabled). The
 * edit runs on the caller's context, not the repository's context.
 */
package app.refresh

import app.breaks.UiSettingsStore
import app.navigation.FlagSetter
import kotlinx.coroutines.CoroutineScope

class ToggleNotifyCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.owner.repository.edit(UiSettingsStore(FlagSetter(3, this.enabled), this.owner.repository, null))
        return Unit
    }
}
