package app.refresh

import app.navigation.FlagSetter

class ToggleNotifyCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) {
    suspend operator fun invoke() {
        // Same update path as ToggleCoroutine, but with selector 3.
        this.owner.store.update(FlagSetter(3, this.enabled))
        return Unit
    }
}
