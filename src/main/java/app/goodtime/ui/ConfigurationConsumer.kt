package app.goodtime.ui

import android.content.res.Configuration
import androidx.core.util.Consumer
import kotlinx.coroutines.channels.ProducerScope

/** Sends whether the system is dark at every configuration change (ConfigurationObserver registers it). */
class ConfigurationConsumer(val scope: ProducerScope<Any?>) : Consumer<Configuration> {
    override fun accept(value: Configuration) {
        // trySend never suspends. If the channel cannot take the value now, it is dropped rather
        // than blocking the configuration callback.
        scope.trySend(isSystemDark(value))
    }
}

/** Whether [configuration] is in night mode. */
fun isSystemDark(configuration: Configuration): Boolean =
    (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
