package app.labels

import app.data.Label

/**
 * The labels screens' state: every label, archived or not, in list order ([tabs]), the active
 * label's name and how many labels are archived.
 */
data class LabelsUiState(
    val isLoading: Boolean = true,
    val showArchived: Boolean = false,
    val tabs: List<Label> = emptyList(),
    val activeLabel: String = Label.DEFAULT_NAME,
    val archivedCount: Int = 0,
) {
    /** The state with [items] as the unarchived labels, in their order, and the archived ones after them. */
    fun withItems(items: List<Label>) = copy(tabs = items + tabs.filter { it.isArchived })
}
