package app.goodtime.ui

import androidx.activity.ComponentActivity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Emits the activity's current configuration and every later change, until the flow is closed.
 */
class ConfigurationObserver(val activity: ComponentActivity) :
    suspend (ProducerScope<Any?>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: ProducerScope<Any?>) {
        // The current configuration is sent first, so collectors get a value before any change
        // happens.
        p1.trySend(isSystemDark(activity.resources.configuration))
        val listener = ConfigurationConsumer(p1)
        activity.addOnConfigurationChangedListener(listener)
        // Suspends until the flow closes. Then the listener is removed from the activity.
        p1.awaitClose(ActionThunk(0, activity, listener) as () -> Unit)
    }
}
