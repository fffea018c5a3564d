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
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        // The current configuration is sent first, so collectors get a value before any change
        // happens.
        scope.trySend(isSystemDark(activity.resources.configuration))
        val listener = ConfigurationConsumer(scope)
        activity.addOnConfigurationChangedListener(listener)
        // Suspends until the flow closes. Then the listener is removed from the activity.
        scope.awaitClose(ActionThunk(0, activity, listener) as () -> Unit)
    }
}
