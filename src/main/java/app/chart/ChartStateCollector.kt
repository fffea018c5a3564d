/*
 * Turns one upstream value into a stream that is emitted into the caller's collector, choosing the
 * kind of stream by a view mode fixed at construction. Mode 0 reads settings plus UI state and
 * marks the view model's UI state as loading with the new settings. It then emits weekly
 * statistics, recomputed for every session list the repository reports. Any other mode emits paged
 * sessions built from the UI state's filters and ordering.
 */
package app.chart

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.map
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.datetime.DayOfWeek
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import paging.SessionPagingSourceFactory
import app.data.Session
import app.session.SessionEntity
import app.breaks.SettingsData

class ChartStateCollector(
    private val viewModel: ChartViewModel,
    private val viewMode: Int,
) {
    /**
     * The cast chosen by viewMode must match what the caller emits, or it fails at run time.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (viewMode) {
            0 -> collectSettings(collector, value as Pair<SettingsData, ChartUiState>)
            else -> collectSessions(collector, value as ChartUiState)
        }
    }

    private suspend fun collectSettings(
        collector: FlowCollector<Any?>,
        settings: Pair<SettingsData, ChartUiState>,
    ) {
        val showBreaks = settings.first.showBreaks
        val firstDay = DayOfWeek(settings.first.firstDayOfWeekIndex)
        val dayStart = settings.first.dayStartSeconds

        viewModel.mutableUiState.update {
            it.copy(isLoading = true, showBreaks = showBreaks, firstDayOfWeek = firstDay, dayStart = dayStart)
        }
        val sessionsFlow = viewModel.repository.observeSessions(settings.second.filters, true)
        // emitAll suspends here for as long as the sessions flow keeps emitting.
        collector.emitAll(sessionsFlow.map { WeeklyStatsCalculator(it, firstDay, dayStart).calculate() })
    }

    private suspend fun collectSessions(collector: FlowCollector<Any?>, state: ChartUiState) {
        val filters = state.filters
        val newestFirst = state.displayOptions.newestFirst
        val config = PagingConfig(3)
        val sourceFactory = SessionPagingSourceFactory(viewModel, filters, newestFirst)
        val pager = Pager(config, null, sourceFactory)
        @Suppress("UNCHECKED_CAST")
        collector.emitAll(pager.flow.map { it.map(ToExternalSessionLambda(2, null) as suspend (SessionEntity) -> Session) })
    }
}
