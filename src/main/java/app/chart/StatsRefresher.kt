package app.chart

import app.breaks.AppSettings2

class StatsRefresher(
    private val viewModel: ChartViewModel,
    private val settings: AppSettings2,
) {
    /**
     * Hands the settings to the store as a reload action with code 0.
     */
    suspend fun run() {
        viewModel.settingsStore.updateProgressData(FilterLambda(settings, 0))
    }
}
