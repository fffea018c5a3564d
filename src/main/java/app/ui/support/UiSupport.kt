/*
 * Lists the labels whose isArchived is set, from the LabelsViewModel's uiState. Each row has the
 * label's colour dot and name, plus buttons that unarchive or delete the label through the view
 * model. After either change, the next uiState emission drops the label from the filtered list,
 * and the row disappears.
 */
package app.ui.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.labels.LabelsViewModel
import app.ui.labels.LabelDot
import app.ui.labels.ScreenTitle
import com.apps.adrcotfas.goodtime.R
import org.koin.core.context.GlobalContext

/** The archived labels, each to unarchive or delete. */
@Composable
fun ArchivedListScreen(back: () -> Unit) {
    // The factory asks Koin's global context for the view model. It runs only when the current
    // ViewModelStoreOwner holds no LabelsViewModel yet.
    val vm = viewModel { GlobalContext.get().get<LabelsViewModel>() }
    val state by vm.uiState.collectAsState()
    Column(Modifier.fillMaxSize().padding(8.dp)) {
        ScreenTitle(stringResource(R.string.labels_archived_title), back)
        LazyColumn {
            // The list is filtered on each recomposition. Rows are keyed by label name, so names
            // must be unique, because LazyColumn rejects duplicate keys.
            items(state.tabs.filter { it.isArchived }, key = { it.label }) { label ->
                Row(Modifier.fillMaxWidth().padding(start = 8.dp), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
                    LabelDot(label.colorIndex)
                    Text(label.label, Modifier.weight(1f))
                    // Unarchiving clears the flag that the filter above checks, so the label moves
                    // back to the active list.
                    IconButton(onClick = { vm.setArchived(label.label, false) }) {
                        // The content description includes the label's name, so each button reads
                        // differently to accessibility services.
                        Icon(Icons.Filled.Unarchive, stringResource(R.string.labels_unarchive, label.label))
                    }
                    // Deleting goes by name, the same key the rows use.
                    IconButton(onClick = { vm.delete(label.label) }) {
                        Icon(Icons.Filled.Delete, stringResource(R.string.labels_delete_label, label.label))
                    }
                }
            }
        }
    }
}
