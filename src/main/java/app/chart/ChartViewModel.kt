package app.chart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.breaks.StatsRange
import app.breaks.SettingsStore
import app.breaks.StatsType
import app.breaks.StatsSettings
import app.data.Label
import app.data.SelectableItem
import app.data.Session
import app.session.SessionRepository
import clock.systemClock
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The statistics and history screen's view model: the totals of the selected labels (recomputed
 * when the settings or the selection change, or a session is written), the paged history, and
 * adding or editing a session.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ChartViewModel(val repository: SessionRepository, val settingsStore: SettingsStore) : ViewModel() {
    /**
     * Starts loading with no result, and the screen shows its loading text until the first
     * StatsResult is stored.
     */
    val uiState = MutableStateFlow(ChartUiState())

    /** The collectors' name for [uiState]. */
    val mutableUiState: MutableStateFlow<ChartUiState> get() = uiState

    /** The stored display choices: type what the overview counts, range the pie's range, showBreaks. */
    val progressData: StateFlow<StatsSettings> =
        settingsStore.statsSettings.stateIn(viewModelScope, SharingStarted.Eagerly, StatsSettings())

    /** The history of the selected labels (breaks when shown), newest first. */
    @Suppress("UNCHECKED_CAST")
    val history: Flow<PagingData<Session>> = uiState
        .filter { it.filters.isNotEmpty() }
        .distinctUntilChangedBy { Triple(it.filters, it.displayOptions, it.showBreaks) }
        .transformLatest<ChartUiState, Any?> { ChartStateCollector(this@ChartViewModel, 1)(this, it) }
        .map { it as PagingData<Session> }
        .cachedIn(viewModelScope)

    /** The history's current paging source, invalidated by [refresh]. */
    var historySource: PagingSource<*, *>? = null

    init {
        viewModelScope.launch {
            repository.labels().collect { labels ->
                uiState.update { state ->
                    val items = labels.map { SelectableItem(it.label, it.colorIndex) }
                    // Selections whose label no longer exists are dropped. With [A, B] selected
                    // and the labels now [B, C], only B stays.
                    val kept = state.selectedKeys.filter { key -> items.any { it.key == key } }
                    // When nothing survives, as on the first load, every label is selected, so the
                    // history filter never stays empty while labels exist.
                    state.copy(items = items, selectedKeys = kept.ifEmpty { items.map { it.key } })
                }
            }
        }
        viewModelScope.launch {
            // Only a new selection restarts the statistics; the results written into uiState do not.
            StatsFlowCollector(settingsStore.data, uiState.distinctUntilChangedBy { it.filters }, this@ChartViewModel).run()
        }
    }

    /** Opens the editor on [session], or on a new session ending now when null. */
    fun startEdit(session: Session?) = uiState.update {
        // A new session defaults to 25 minutes ending now, under the first selected label or the
        // default label.
        it.copy(
            editedSession = session ?: Session(
                timestamp = systemClock.now().toEpochMilliseconds(),
                duration = 25,
                label = it.filters.firstOrNull() ?: Label.DEFAULT_NAME,
            ),
            originalSession = session,
        )
    }

    fun updateEditedSession(session: Session) = uiState.update { it.copy(editedSession = session) }

    /**
     * Launched in viewModelScope, so the write finishes even after the editor dialog closes.
     */
    fun save() = viewModelScope.launch { SessionSaver(this@ChartViewModel).run() }

    /** Reloads the history list. */
    fun refresh() {
        // Does nothing until the history has created a paging source.
        historySource?.invalidate()
    }

    /** Shows or hides breaks (StatsSettings.showBreaks, read back as SettingsData.showBreaks). */
    suspend fun updateSetting(enabled: Boolean) =
        settingsStore.updateStatsSettings { StatsSettings(it.type, it.range, it.field2, enabled) }

    /**
     * RangeSaver writes the range into the second slot of StatsSettings.
     */
    fun setRange(range: StatsRange) = viewModelScope.launch { RangeSaver(this@ChartViewModel, range).run() }

    fun setKind(kind: StatsType) = viewModelScope.launch {
        // Only the type changes; range, field2 and showBreaks are copied from the stored settings.
        settingsStore.updateStatsSettings { StatsSettings(kind, it.range, it.field2, it.showBreaks) }
    }
}
