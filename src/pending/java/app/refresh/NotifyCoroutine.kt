package app.refresh

import app.navigation.FlagSetter

class NotifyCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) {
    suspend operator fun invoke() {
        // Same update path as the other toggles, but with selector 4.
        this.owner.store.update(FlagSetter(4, this.enabled))
        return Unit
    }
}
