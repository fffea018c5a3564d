package app.chart

import app.breaks.StatsRange

/**
 * Writes the chosen pie range into the stored statistics settings.
 */
class RangeSaver(
    private val viewModel: ChartViewModel,
    private val range: StatsRange,
) {
    /**
     * Hands the range to the store as a range update with mode 0.
     */
    suspend fun run() {
        viewModel.settingsStore.updateStatsSettings(RangeUpdate(range, 0))
    }
}
