package app.labels

import app.core.EventSink
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.breaks.SettingsStore
import app.data.Label
import app.goodtime.ui.MultiLambda
import app.sessions.FilterSource
import app.tabs.setArchivedJob
import app.tabs.insertLabelJob
import app.tabs.deleteLabelJob
import app.tabs.saveLabelOrderJob
import app.tabs.duplicateLabelJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** The labels: their list and active label from the stores, and the edits the screens make. */
class LabelsViewModel(val dataSource: FilterSource, val breakDataStore: SettingsStore) : ViewModel() {
    val uiState = MutableStateFlow(LabelsUiState())

    /** The tabs jobs' name for [uiState]. */
    val stateFlow: MutableStateFlow<LabelsUiState> get() = uiState

    init {
        // Runs in viewModelScope, so collection stops when the view model is cleared. Each new
        // settings or labels value sends the pair to EventSink kind 16.
        viewModelScope.launch {
            combine(breakDataStore.data, dataSource.labels()) { settings, labels -> settings to labels }
                .collect(EventSink(16, this@LabelsViewModel))
        }
    }

    /** Adds a copy of [label] under a unique name after it ([isDefault]: the default label, shown as [label]). */
    fun duplicate(label: String, isDefault: Boolean) = launchJob { duplicateLabelJob(this, label, isDefault) }

    fun setArchived(label: String, isArchived: Boolean) = launchJob { setArchivedJob(this, label, isArchived) }

    fun delete(label: String) = launchJob { deleteLabelJob(this, label) }

    fun setActive(label: String) = launchJob { breakDataStore.saveActiveLabel(label) }

    /** Moves the unarchived label at [from] to [to] while it is dragged. */
    fun move(from: Int, to: Int) {
        // Runs at once in the caller, not in a launched job like the other edits.
        MultiLambda(3, this).invoke(from, to)
    }

    /** Stores the list order, once a drag ends. */
    fun saveOrder() = launchJob { saveLabelOrderJob(this) }

    /** Adds [label] at the end when [originalName] is "", else writes it over that label; a rename keeps it active. */
    suspend fun save(originalName: String, label: Label) {
        if (originalName.isEmpty()) {
            // tabs.size counts archived labels too: 3 unarchived and 2 archived give 5.
            insertLabelJob(this, label, uiState.value.tabs.size)
        } else {
            dataSource.repository.updateLabel(originalName, label)
            // The active label moves only when the active label itself gets a new name; otherwise
            // the stored active name would point to a label that no longer exists.
            if (label.label != originalName && uiState.value.activeLabel == originalName) {
                breakDataStore.saveActiveLabel(label.label)
            }
        }
    }

    private fun launchJob(job: suspend LabelsViewModel.() -> Unit) {
        // Each call launches its own job; nothing makes one edit wait for another that is still
        // running.
        viewModelScope.launch { job() }
    }
}
