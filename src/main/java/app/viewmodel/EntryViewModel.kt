package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Label
import app.labels.LabelsViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The draft of the label being added ([originalName] "") or edited, until it is saved. */
class EntryViewModel(private val labels: LabelsViewModel, val originalName: String) : ViewModel() {
    /** The draft; null until the labels have loaded. */
    val draft = MutableStateFlow<Label?>(null)

    init {
        viewModelScope.launch {
            val state = labels.uiState.first { !it.isLoading }
            // compareAndSet keeps a draft set by update before the labels loaded. An unknown
            // originalName starts a blank label.
            draft.compareAndSet(null, state.tabs.firstOrNull { it.label == originalName } ?: Label(""))
        }
    }

    fun update(state: Label) {
        draft.value = state
    }

    /** An empty name is refused, and so is another label's name. */
    fun isNameRefused(name: String) =
        name.isBlank() || name != originalName && labels.uiState.value.tabs.any { it.label == name }

    /**
     * Throws if called while the draft is still null.
     */
    suspend fun save() = labels.save(originalName, draft.value!!)
}
