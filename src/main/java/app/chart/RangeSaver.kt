package app.chart

import app.breaks.AppSettings2

class RangeSaver(
    private val viewModel: ChartViewModel,
    private val range: AppSettings2,
) {
    /**
     * Hands the range to the store as a range update with mode 0.
     */
    suspend fun run() {
        viewModel.settingsStore.updateProgressData(RangeUpdate(range, 0))
    }
}
