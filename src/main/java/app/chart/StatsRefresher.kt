package app.chart

import app.breaks.StatsRange

class StatsRefresher(
    private val viewModel: ChartViewModel,
    private val settings: StatsRange,
) {
    /**
     * Hands the settings to the store as a reload action with code 0.
     */
    suspend fun run() {
        viewModel.settingsStore.updateStatsSettings(FilterLambda(settings, 0))
    }
}
