package app.chart

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Collector of the statistics flow; kind 2 stores each StatsResult in the view model's state. */
class FlowCollectorAdapter(private val viewModel: ChartViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Each result clears isLoading, and a value that is not a StatsResult throws
            // ClassCastException.
            2 -> viewModel.mutableUiState.update { it.copy(isLoading = false, stats = value as StatsResult) }
            else -> error("FlowCollectorAdapter kind $kind")
        }
    }
}
