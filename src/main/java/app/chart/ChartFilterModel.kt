package app.chart

import kotlinx.coroutines.flow.MutableStateFlow

/** Holder of the label filter sheet's state; the statistics screen remembers one. */
class ChartFilterModel(initial: ChartFilterState = ChartFilterState()) {
    /**
     * A StateFlow, so the screen's collectAsState recomposes on each new selection.
     */
    val state = MutableStateFlow(initial)
}
