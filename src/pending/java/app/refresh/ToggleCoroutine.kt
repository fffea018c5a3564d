package app.refresh

import app.navigation.FlagSetter

class ToggleCoroutine(private val owner: SettingsViewModel, private val enabled: Boolean) {
    suspend operator fun invoke() {
        // Updates the store through a FlagSetter with selector 2 carrying the new value.
        this.owner.store.update(FlagSetter(2, this.enabled))
        return Unit
    }
}
