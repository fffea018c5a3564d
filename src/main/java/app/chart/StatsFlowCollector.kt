/*
 * Combines settings and UI state and, for each latest pair, runs the settings mode of
 * ChartStateCollector, passing its output to FlowCollectorAdapter.
 */
package app.chart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import app.breaks.SettingsData

class StatsFlowCollector(
    private val settingsFlow: Flow<SettingsData>,
    private val uiStateFlow: Flow<ChartUiState>,
    private val viewModel: ChartViewModel,
) {
    suspend fun run() {
        settingsFlow.combine(uiStateFlow) { settings, state ->
            Pair(settings, state)
        }.transformLatest<Pair<SettingsData, ChartUiState>, Any?> { value ->
            ChartStateCollector(viewModel, 0)(this, value)
        }.collect(FlowCollectorAdapter(viewModel, 2))
    }
}
