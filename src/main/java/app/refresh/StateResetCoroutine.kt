package app.refresh

import app.breaks.SettingsData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope

class StateResetCoroutine(private val owner: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Retry until the flag is set without losing a concurrent state change
        while (true) {
            val c = this.owner.state
            val prev = c.value
            if (c.compareAndSet(prev, prev.copy(isFirstLaunch = true))) break
        }
        // Collects store updates indefinitely, so this call suspends until the calling coroutine
        // is cancelled.
        owner.repository.updates.collect(settingsLoaded())
    }

    /**
     * Stands in for `EventSink(19, owner)` until EventSink joins the build; the lead then collects
     * into `EventSink(19, owner)` above and deletes this function. Each value of the store goes
     * into the state (mask 248: first three fields), and the load is over.
     */
    private fun settingsLoaded() = FlowCollector<SettingsData> { value ->
        while (true) {
            val current = owner.state.value
            if (owner.state.compareAndSet(current, SettingsUiState.copyOf(current, false, value, value.uiSettings, false, false, false, false, null, 248))) break
        }
    }
}
