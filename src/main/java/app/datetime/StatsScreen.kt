/*
 * Builds the statistics screen from two view models resolved through Koin's global context.
 * ChartViewModel supplies the totals, the stored display choices and the paged history, and
 * HistoryViewModel supplies today's summary. Everything scrolls in one lazy column, and the
 * overview, pie chart, legend and heatmaps appear only once a StatsResult exists. Two remembered
 * flags open the label filter and the session editor, which are drawn after the Scaffold. An edit
 * starts with startEdit and passes changes through updateEditedSession before save. End times are
 * shown and typed as an ISO date, a space and a zero-padded hh:mm in the system time zone.
 */
package app.datetime

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import app.chart.CalendarModel
import app.chart.ChartFilterModel
import app.chart.ChartUiState
import app.chart.ChartViewModel
import app.chart.MapListContent
import app.chart.StatsResult
import app.chart.SetBooleanStateAction
import app.chart.formatDuration
import app.ui.labels.labelColor
import app.data.Entry
import app.data.Session
import app.navigation.AppNavHostBuilder
import app.ui.compose.ActionRunnable
import app.sheet.BooleanStyledText
import app.sheet.ColoredCaption
import app.sheet.ColoredLabel
import app.sheet.StatsOverview
import app.sheet.ProductiveHoursSection
import app.sheet.StyledText
import app.ui.labels.labelName
import app.ui.historyStats
import app.widgets.LabelPieChart
import calendar.calendarContent
import clock.localNow
import com.apps.adrcotfas.goodtime.R
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import org.koin.core.context.GlobalContext
import screen.CombinedCallback
import screen.HistoryViewModel

/**
 * Statistics and history: today's summary, the overview per label, the pie chart, the heatmaps,
 * the label filter and the history list, where a session is added or edited.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatsScreen(back: () -> Unit) {
    // The factory runs only when no ChartViewModel exists yet in the ViewModelStore; later
    // recompositions get the same instance.
    val viewModel = viewModel { GlobalContext.get().get<ChartViewModel>() }
    val historyViewModel = viewModel { GlobalContext.get().get<HistoryViewModel>() }
    // Kept as a State rather than a delegate, because LabelFilter and AppNavHostBuilder take the
    // State itself and read its latest value when they run.
    val uiState = viewModel.uiState.collectAsState()
    val progress by viewModel.progressData.collectAsState()
    val today by historyViewModel.uiState.collectAsState()
    // Stays empty until uiState has at least one selected label, since the history flow filters
    // out states with no filters.
    val history = viewModel.history.collectAsLazyPagingItems()
    val filterModel = remember { ChartFilterModel() }
    val filter by filterModel.state.collectAsState()
    val filterShown = remember { mutableStateOf(false) }
    val editorShown = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val state = uiState.value
    // The theme's primary colour as a packed Color long; it is the fallback for any label missing
    // from labelColors.
    val primary = MaterialTheme.colorScheme.primary.value.toLong()
    // Maps each label name to a packed colour, built from the labels offered; a session whose
    // label is not among them is drawn in primary.
    val labelColors = state.items.associate { it.key to labelColor(it.colorIndex).value.toLong() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.stats_title)) },
                navigationIcon = {
                    IconButton(onClick = back) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.stats_back)) }
                },
                actions = {
                    IconButton(onClick = { SetBooleanStateAction(0, filterShown).invoke() }) {
                        Icon(Icons.Filled.FilterList, stringResource(R.string.stats_filter))
                    }
                    IconButton(onClick = { viewModel.startEdit(null); editorShown.value = true }) {
                        // The add button calls startEdit(null) before showing the editor, so the
                        // editor's remembered fields start from a fresh 25-minute session ending
                        // now.
                        Icon(Icons.Filled.Add, stringResource(R.string.stats_add_session))
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Today's summary comes from HistoryViewModel and does not follow the label filter.
            item { historyStats(today) }
            // The caption follows filterModel's items, not uiState.filters, so it shows only once
            // the filter model holds a selection.
            if (filter.selectedItems.isNotEmpty()) {
                item {
                    val names = filter.selectedItems.map { labelName(it.key) }.joinToString(", ")
                    Text(stringResource(R.string.stats_filtered, names), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.labelMedium)
                }
            }
            val result = state.stats
            // stats is null until the first StatsResult reaches uiState, so only the loading text
            // shows before then.
            if (result == null) {
                item { Text(stringResource(R.string.stats_loading), Modifier.padding(16.dp)) }
            } else {
                // setKind writes StatsSettings.type to the store; the new choice comes back
                // through progressData.
                item { StatsOverview(result.stats, labelColors, progress.type, { viewModel.setKind(it) }, primary) }
                // setRange goes through RangeUpdate mode 0, so only StatsSettings.range changes.
                item { LabelPieChart(result.stats, progress.range, { viewModel.setRange(it) }, labelColors, primary) }
                item {
                    // The legend lists only the selected labels, in the order of state.items
                    // rather than the order they were picked.
                    val shown = state.items.filter { it.key in state.filters }
                    MapListContent(result.stats, progress.range, { ActionRunnable(0, AppNavHostBuilder(viewModel, filterModel, uiState, filterShown, 3), Entry(it), null, true).invoke() }, labelColors, shown, primary)
                }
                item { Heatmaps(result, state, primary) }
            }
            item {
                Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.stats_history), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(R.string.stats_show_breaks), style = MaterialTheme.typography.labelMedium)
                    // updateSetting suspends, so it runs in the screen's coroutine scope. The
                    // switch shows state.showBreaks, not the stored setting, so it moves only once
                    // uiState carries the new value.
                    Switch(state.showBreaks, { scope.launch { viewModel.updateSetting(it) } }, Modifier.padding(start = 8.dp))
                }
            }
            // Rows are keyed by session id so they keep their identity as pages load; a null item
            // is a placeholder not yet loaded and draws nothing.
            items(history.itemCount, key = history.itemKey { it.id }) { index ->
                history[index]?.let { session ->
                    HistoryRow(session, labelColors[session.label] ?: primary) {
                        // Passing the session sets originalSession, which switches the editor's
                        // title to editing.
                        viewModel.startEdit(session)
                        editorShown.value = true
                    }
                }
            }
        }
    }
    if (filterShown.value) LabelFilter(viewModel, filterModel, uiState, filterShown, labelColors, primary)
    // The editor gets the current state on each recomposition, so label taps written to
    // editedSession show at once.
    if (editorShown.value) SessionEditor(viewModel, state, editorShown, primary)
}

/** The day heatmap of the last year and the productive hours. */
@Composable
private fun Heatmaps(result: StatsResult, state: ChartUiState, color: Long) {
    Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        Text(stringResource(R.string.stats_last_year), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleMedium)
        // The calendar always ends at today's local date, whatever the latest day in dailyTotals.
        val end = localNow().date
        calendarContent(CalendarModel(result.dailyTotals, state.firstDayOfWeek, end, color))
        ProductiveHoursSection(result.hourHeatmap, state.dayStart)
    }
}

@Composable
private fun HistoryRow(session: Session, color: Long, onClick: () -> Unit) {
    // timestamp is the session's end in epoch milliseconds, shown in the device's current time
    // zone.
    val end = Instant.fromEpochMilliseconds(session.timestamp).toLocalDateTime(TimeZone.currentSystemDefault())
    val kind = stringResource(if (session.isWork) R.string.stats_work else R.string.stats_break)
    // Merging descendants lets accessibility services read the label, kind, duration and caption
    // as one item.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp).semantics(mergeDescendants = true) {}) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) { ColoredLabel(labelName(session.label), color) }
            Text("$kind ${formatDuration(session.duration.minutes)}", style = MaterialTheme.typography.bodyMedium)
        }
        // The note is appended after a separator only when it is not empty.
        ColoredCaption(formatEnd(end) + if (session.note.isEmpty()) "" else " · ${session.note}", MaterialTheme.colorScheme.onSurfaceVariant.value.toLong())
    }
}

/** The label filter: a chip per label; Apply shows the chosen labels. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun LabelFilter(
    viewModel: ChartViewModel,
    filterModel: ChartFilterModel,
    uiState: State<ChartUiState>,
    shown: MutableState<Boolean>,
    labelColors: Map<String, Long>,
    color: Long,
) {
    // Seeded once from the current filters. remember keeps the picks while the dialog stays open,
    // and a fresh copy is made each time it reopens, because closing removes it from composition.
    val selection = remember { mutableStateListOf<String>().apply { addAll(uiState.value.filters) } }
    // Dismissing or Cancel only clears the flag, so the picks in selection are dropped.
    AlertDialog(
        onDismissRequest = { shown.value = false },
        title = { Text(stringResource(R.string.stats_filter)) },
        text = {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (item in uiState.value.items) {
                    BooleanStyledText(labelName(item.key), labelColors[item.key] ?: color, true, item.key in selection) {
                        ActionRunnable(0, null, Entry(item.key), selection, false).invoke()
                    }
                }
            }
        },
        confirmButton = {
            TextButton({ AppNavHostBuilder(viewModel, filterModel, uiState, shown, 3).invoke(selection.toList()) }) { Text(stringResource(R.string.stats_apply)) }
        },
        dismissButton = { TextButton({ shown.value = false }) { Text(stringResource(R.string.stats_cancel)) } },
    )
}

/** Adds or edits a session: its label, duration, end time, note and whether it was work. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SessionEditor(viewModel: ChartViewModel, state: ChartUiState, shown: MutableState<Boolean>, color: Long) {
    val edited = state.editedSession
    // Duration, end time, note and work flag are local text and switch states remembered once, so
    // they start from editedSession as the dialog opens and do not follow later changes to it.
    val duration = remember { mutableStateOf(edited.duration.toString()) }
    val end = remember {
        mutableStateOf(formatEnd(Instant.fromEpochMilliseconds(edited.timestamp).toLocalDateTime(TimeZone.currentSystemDefault())))
    }
    val note = remember { mutableStateOf(edited.note) }
    val isWork = remember { mutableStateOf(edited.isWork) }
    // Blank, non-numeric, zero or negative input gives null: " 30 " yields 30, while "0" or "abc"
    // yields null, and Save is then disabled.
    val minutes = duration.value.trim().toLongOrNull()?.takeIf { it > 0 }
    val endMillis = parseEnd(end.value)
    AlertDialog(
        onDismissRequest = { shown.value = false },
        title = { Text(stringResource(if (state.originalSession == null) R.string.stats_add_session else R.string.stats_edit_session)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.stats_label), style = MaterialTheme.typography.labelMedium)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (item in state.items) {
                        // Label taps write straight into the view model's editedSession, unlike
                        // the other fields, which stay local until Save; every chip uses the same
                        // colour.
                        StyledText(labelName(item.key), color, true, edited.label == item.key) {
                            viewModel.updateEditedSession(viewModel.uiState.value.editedSession.copy(label = item.key))
                        }
                    }
                }
                OutlinedTextField(duration.value, { duration.value = it }, label = { Text(stringResource(R.string.stats_duration_minutes)) }, singleLine = true)
                OutlinedTextField(end.value, { end.value = it }, label = { Text(stringResource(R.string.stats_end_time)) }, singleLine = true)
                OutlinedTextField(note.value, { note.value = it }, label = { Text(stringResource(R.string.stats_note)) })
                Row(Modifier.clickable { isWork.value = !isWork.value }, verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.stats_work), Modifier.weight(1f))
                    Switch(isWork.value, { isWork.value = it })
                }
            }
        },
        confirmButton = {
            val save = CombinedCallback(
                { text: Any? -> viewModel.updateEditedSession(viewModel.uiState.value.editedSession.copy(note = text as String)) },
                { work: Any? -> viewModel.updateEditedSession(viewModel.uiState.value.editedSession.copy(isWork = work as Boolean)) },
                {
                    // The non-null assertions hold because Save is enabled only when both the
                    // duration and the end time parsed.
                    viewModel.updateEditedSession(viewModel.uiState.value.editedSession.copy(duration = minutes!!, timestamp = endMillis!!))
                    // update on the state flow is synchronous, so the edited duration and end are
                    // in uiState before save launches its coroutine.
                    viewModel.save()
                    // The dialog closes at once, without waiting for the save to finish.
                    shown.value = false
                },
                note,
                isWork,
                0,
            )
            TextButton({ save.invoke() }, enabled = minutes != null && endMillis != null) { Text(stringResource(R.string.stats_save)) }
        },
        dismissButton = { TextButton({ shown.value = false }) { Text(stringResource(R.string.stats_cancel)) } },
    )
}

/**
 * Zero-pads hour and minute and drops seconds, so 9:05 shows as "09:05" after the ISO date.
 */
private fun formatEnd(time: LocalDateTime): String =
    "${time.date} ${time.hour.toString().padStart(2, '0')}:${time.minute.toString().padStart(2, '0')}"

private fun parseEnd(text: String): Long? = runCatching {
    // Trimming and turning every space into 'T' yields the ISO form that LocalDateTime.parse
    // reads; any failure, including an extra inner space, becomes null through runCatching.
    LocalDateTime.parse(text.trim().replace(' ', 'T')).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
}.getOrNull()
