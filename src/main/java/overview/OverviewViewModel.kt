package overview

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A paged list's selection: the chosen and the left-out items, and where the list stands (ActionThunk's last kind resets it). */
data class OverviewUiState(
    val selection: List<Long> = emptyList(),
    val exclusions: List<Long> = emptyList(),
    val position: Int = 0,
    val isReset: Boolean = false,
)

class OverviewViewModel : ViewModel() {
    val uiState = MutableStateFlow(OverviewUiState())
}
