package app.refresh

import app.core.EventSink
import kotlinx.coroutines.CoroutineScope

/**
 * Marks the settings as loading, then keeps collecting store updates into EventSink kind 19.
 */
class LoadSettingsCoroutine(private val owner: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Retry until the flag is set without losing a concurrent state change
        while (true) {
            val flow = this.owner.state
            // prev is read again on every pass, because a stale prev never matches after another
            // writer has changed the value.
            val prev = flow.value
            if (flow.compareAndSet(prev, prev.copy(isLoading = true))) break
        }
        // Collects store updates indefinitely, so this call suspends until the calling coroutine
        // is cancelled.
        owner.repository.updates.collect(EventSink(19, owner))
    }
}
