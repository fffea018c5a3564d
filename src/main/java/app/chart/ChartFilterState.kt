package app.chart

import app.data.SelectableItem

/** The labels the statistics are filtered to, as the filter sheet shows them. */
data class ChartFilterState(val selectedItems: List<SelectableItem> = emptyList())
