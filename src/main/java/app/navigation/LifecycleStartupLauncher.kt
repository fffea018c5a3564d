package app.navigation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.goodtime.ui.ConfigurationObserver
import app.state.ActivityViewModel
import app.ui.message.SettingsState
import com.apps.adrcotfas.goodtime.MainActivity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * While the lifecycle is active, combines the activity's state flows, updates [stateHolder]
 * and restyles the system bars from the result.
 */
@Suppress("UNCHECKED_CAST")
suspend fun MainActivity.lifecycleStartupLauncher(stateHolder: MutableState<ThemeSettings>) {
    // The block is restarted each time the lifecycle re-enters the state and cancelled when it
    // leaves.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        val producer = ConfigurationObserver(this@lifecycleStartupLauncher)
        // A conflated buffer keeps only the latest state, so a slow collector never holds up the
        // producer.
        val systemStates = callbackFlow(
            producer,
        ).distinctUntilChanged().buffer(
            Channel.CONFLATED,
        )
        val uiState = ((activityViewModelLazy as Lazy<*>).value as ActivityViewModel).uiState
        // Emits whenever either the system states or the view model UI state changes.
        val combined = combine(systemStates, uiState, SettingsCombineLambda(3, null) as suspend (Any?, SettingsState) -> ThemeSettings)
        val withState = combined.onEach(
            ThemeStateLambda(stateHolder, null) as suspend (ThemeSettings) -> Unit,
        )
        // Every combined result ends in SystemBarStyler kind 0, which restyles both bars.
        withState.map { it.darkTheme }.distinctUntilChanged().collect(SystemBarStyler(this@lifecycleStartupLauncher, 0))
    }
}
