package app.navigation

import J4.O
import W.f0_2
import androidx.lifecycle.Q
import app.core.FlowOperator
import app.state.ActivityViewModel
import app.system.SystemStateProducer
import com.apps.adrcotfas.goodtime.MainActivity

/**
 * While the lifecycle is active, combines the activity's state flows, updates [stateHolder]
 * and restyles the system bars from the result.
 */
suspend fun MainActivity.lifecycleStartupLauncher(stateHolder: f0_2) {
    // The block is restarted each time the lifecycle re-enters the state and cancelled when it
    // leaves.
    Q.k(e) {
        val producer = SystemStateProducer(this@lifecycleStartupLauncher, null)
        // Buffer capacity -2 with SUSPEND makes the producer wait for slow collectors rather than
        // dropping states.
        val systemStates = J4.m_2.f(
            J4.m_2.k(
                J4.c_2(
                    producer,
                    f4.i_2.e,
                    -2,
                    I4.a_2.SUSPEND,
                )
            ),
            -1,
        )
        val uiState = ((activityViewModelLazy as b4.g_2).value as ActivityViewModel).uiState
        // Emits whenever either the system states or the view model UI state changes.
        val combined = O(systemStates, uiState, StartupCombine(3, null))
        val withState = J4.r_2(
            combined,
            StateHolderUpdate(stateHolder, null),
            3,
        )
        // Every combined result ends in SystemBarStyler kind 0, which restyles both bars.
        J4.m_2.k(FlowOperator(4, withState)).c(SystemBarStyler(this@lifecycleStartupLauncher, 0))
    }
}
