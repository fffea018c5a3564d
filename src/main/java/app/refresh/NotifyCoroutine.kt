/*
 * Saves the enabled flag by giving the repository a UiSettingsStore edit that wraps FlagSetter(4,
 * enabled). The edit runs on the caller's context, not the repository's own context.
 */
package app.refresh

import app.breaks.UiSettingsStore
import app.navigation.FlagSetter
import kotlinx.coroutines.CoroutineScope

class NotifyCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.owner.repository.edit(UiSettingsStore(FlagSetter(4, this.enabled), this.owner.repository, null))
        return Unit
    }
}
