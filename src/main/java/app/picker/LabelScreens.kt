/*
 * Composes the labels list and the add/edit label screen. LabelsScreen collects LabelsViewModel's
 * state and lists it through TabStateUtils.toTabList. It reorders rows with a DragDropState: a
 * long press starts a drag, MultiLambda kind 0 receives each drag step, and FloatFlowCollector
 * handles the scrolling. The end or cancel of a drag clears the drag state and saves the order.
 * LabelRow makes its label active on tap, and its dropdown items run as LabelMenuItemAction
 * instances. EditLabelScreen wraps a LabelsViewModel in an EntryViewModel, saves it, and then goes
 * back.
 */
package app.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import app.data.Label
import app.goodtime.ui.DragDropState
import app.goodtime.ui.FloatFlowCollector
import app.goodtime.ui.MultiLambda
import app.labels.LabelsViewModel
import app.sheet.EditLabelDest
import app.tabs.TabStateUtils
import app.ui.labels.LabelDot
import app.ui.labels.LabelSettingsScreen
import app.ui.labels.ScreenTitle
import app.ui.labels.labelName
import app.viewmodel.EntryViewModel
import com.apps.adrcotfas.goodtime.R
import dialog.compose.LabelSettingsScreenContent
import dialog.compose.LabelMenuItemAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The labels: tap one to make it active, long-press and drag to reorder, and its menu edits,
 * duplicates, archives or deletes it. [onAddLabel] adds a label, [onShowArchived] opens the archived ones.
 */
@Composable
fun LabelsScreen(navigate: (Any) -> Unit, onShowArchived: () -> Unit, onAddLabel: () -> Unit, back: () -> Unit) {
    // Koin supplies the instance, and viewModel keeps it in the current ViewModelStoreOwner, so
    // recompositions reuse the same view model.
    val vm = viewModel { GlobalContext.get().get<LabelsViewModel>() }
    val state by vm.uiState.collectAsState()
    val listState = rememberLazyListState()
    // vm::move becomes the drag's onMove callback. Remembering on listState keeps one drag state
    // per list across recompositions.
    val dragDropState = remember(listState) { DragDropState(listState, vm::move) }
    // The collector runs for as long as this drag state lives. The effect restarts only when a new
    // dragDropState is built.
    LaunchedEffect(dragDropState) { FloatFlowCollector(dragDropState, listState).invoke(this) }
    // End and cancel share this handler, so a cancelled drag still saves the moves already made
    // through vm.move.
    val endDrag = {
        dragDropState.onDragInterrupted()
        vm.saveOrder()
    }
    Column(Modifier.fillMaxSize().padding(8.dp)) {
        ScreenTitle(stringResource(R.string.labels_title), back)
        Row {
            TextButton(onClick = onAddLabel) { Text(stringResource(R.string.labels_add_label)) }
            // The archived button appears only when at least one label is archived. With 3
            // archived labels, its text is formatted with 3.
            if (state.archivedCount > 0) {
                TextButton(onClick = onShowArchived) { Text(stringResource(R.string.labels_archived, state.archivedCount)) }
            }
        }
        LazyColumn(
            Modifier.weight(1f).pointerInput(dragDropState) {
                detectDragGesturesAfterLongPress(
                    onDragStart = { dragDropState.onDragStart(it) },
                    onDrag = { change, offset -> MultiLambda(0, dragDropState).invoke(change, offset) },
                    onDragEnd = endDrag,
                    onDragCancel = endDrag,
                )
            },
            listState,
        ) {
            // Rows are keyed by label name, so each row keeps its remembered state, such as an
            // open menu, when moves reorder the list. Lazy list keys must be unique.
            itemsIndexed(TabStateUtils.toTabList(state), key = { _, label -> label.label }) { index, label ->
                val modifier = if (index == dragDropState.draggingItemIndex.value) {
                    Modifier.zIndex(1f).graphicsLayer { translationY = dragDropState.draggingItemOffset }
                } else {
                    Modifier
                }
                LabelRow(vm, label, state.activeLabel == label.label, navigate, modifier)
            }
        }
    }
}

@Composable
private fun LabelRow(vm: LabelsViewModel, label: Label, isActive: Boolean, navigate: (Any) -> Unit, modifier: Modifier) {
    val name = labelName(label.label)
    // The default label gets no archive or delete entries below.
    val isDefault = label.label == Label.DEFAULT_NAME
    var menu by remember { mutableStateOf(false) }
    // Every menu action and the menu's own dismissal close the menu through this lambda.
    val dismiss = { menu = false }
    Row(
        modifier.fillMaxWidth().clickable { vm.setActive(label.label) }.padding(start = 8.dp),
        Arrangement.spacedBy(12.dp),
        Alignment.CenterVertically,
    ) {
        LabelDot(label.colorIndex)
        Text(name, Modifier.weight(1f))
        if (isActive) Icon(Icons.Filled.Check, stringResource(R.string.labels_active))
        Box {
            IconButton(onClick = { menu = true }) {
                Icon(Icons.Filled.MoreVert, stringResource(R.string.labels_more, name))
            }
            DropdownMenu(menu, dismiss) {
                // Duplicate expands the item with its shown name; the others select it.
                val duplicate = { shown: Any?, item: Any? -> vm.duplicate(shown as String, (item as Label).label == Label.DEFAULT_NAME) }
                // listOfNotNull drops the null archive and delete entries, so the default label's
                // menu keeps only edit and duplicate. Duplicate is the one entry with a null
                // handler.
                val items = listOfNotNull(
                    R.string.labels_edit to { item: Any? -> navigate(EditLabelDest((item as Label).label)) },
                    R.string.labels_duplicate to null,
                    if (isDefault) null else R.string.labels_archive to { item: Any? -> vm.setArchived((item as Label).label, true) },
                    if (isDefault) null else R.string.labels_delete to { item: Any? -> vm.delete((item as Label).label) },
                )
                for ((text, onSelect) in items) {
                    // The first argument is true only for the duplicate entry. The action receives
                    // both handlers, the shown name, the label and dismiss.
                    val action = LabelMenuItemAction(onSelect == null, duplicate, name, label, onSelect, dismiss)
                    DropdownMenuItem({ Text(stringResource(text)) }, { action.invoke() })
                }
            }
        }
    }
}

/** Adds a label ([labelName] "") or edits the label of that name; saving or cancelling goes [back]. */
@Composable
fun EditLabelScreen(labelName: String, onStopped: () -> Unit, onSetTime: () -> Unit, back: () -> Unit) {
    // The labels view model is obtained in this screen's own ViewModelStoreOwner and handed to
    // EntryViewModel.
    val labels = viewModel { GlobalContext.get().get<LabelsViewModel>() }
    // The key includes the label name, so each edited label gets its own EntryViewModel, and the
    // empty name keys the add form.
    val vm = viewModel(key = "label:$labelName") { EntryViewModel(labels, labelName) }
    val title = stringResource(if (labelName.isEmpty()) R.string.labels_add_label else R.string.labels_edit_label)
    // The save runs in this screen's scope, which lasts until back() leaves it; back() pops the
    // navigation, so the coroutine resumes on the main thread after the save.
    val scope = rememberCoroutineScope()
    val confirm = {
        scope.launch(Dispatchers.Main.immediate) {
            vm.save()
            back()
        }
        Unit
    }
    // back fills both handler slots around confirm, so only confirm saves before leaving.
    LabelSettingsScreenContent(vm, title, back, confirm, back, 0, 0).invoke(androidx.compose.runtime.currentComposer, 0)
}
