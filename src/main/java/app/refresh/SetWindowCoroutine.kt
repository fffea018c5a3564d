package app.refresh

import app.breaks.UiSettingsStore
import kotlinx.coroutines.CoroutineScope

class SetWindowCoroutine(private val owner: SettingsViewModel, private val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The index goes into an IntFieldSetter with 0 as its second argument.
        this.owner.repository.edit(UiSettingsStore(IntFieldSetter(this.index, 0), this.owner.repository, null))
        return Unit
    }
}
