package app.tabs

import app.data.Label
import app.labels.LabelsUiState

/**
 * Stateless; it only filters state.tabs and keeps their order.
 */
object TabStateUtils {
    /** The unarchived labels as the list shows them; a label's index here is its stored order. */
    fun toTabList(state: LabelsUiState): List<Label> = state.tabs.filter { !it.isArchived }
}
