package app.chart

import app.data.Label
import app.data.SelectableItem
import app.data.Session
import java.time.DayOfWeek

/** How the history list is ordered. */
data class DisplayOptions(val newestFirst: Boolean = true)

/**
 * The statistics screen's state: the settings it was computed with, the selected labels
 * ([selectedKeys], read as [filters]), the labels offered, the session being added or edited and
 * the last result.
 */
data class ChartUiState(
    val isLoading: Boolean = true,
    val showBreaks: Boolean = false,
    val firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY,
    val dayStart: Int = 0,
    val selectedKeys: List<String> = emptyList(),
    val displayOptions: DisplayOptions = DisplayOptions(),
    val items: List<SelectableItem> = emptyList(),
    val editedSession: Session = Session(timestamp = 0, duration = 25, label = Label.DEFAULT_NAME),
    val originalSession: Session? = null,
    val stats: StatsResult? = null,
) {
    /** The selected label names (the collectors' name for [selectedKeys]). */
    val filters: List<String> get() = selectedKeys
}
