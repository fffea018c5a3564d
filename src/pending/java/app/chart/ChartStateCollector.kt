package app.chart

import android.support.v4.media.session.toDayOfWeek
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import paging.SessionPagingSourceFactory
import app.breaks.SettingsData

/**
 * viewMode 0 expects a settings and state pair; any other value expects a ChartUiState, and a
 * wrong type fails the unchecked cast.
 */
class ChartStateCollector(
    private val viewModel: ChartViewModel,
    private val viewMode: Int,
) {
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
        val firstDay = settings.first.firstDayOfWeekIndex.toDayOfWeek()
        val dayStart = settings.first.dayStartSeconds

        // The loading flag and settings are published before sessions are observed, so the UI
        // reflects the new settings first.
        viewModel.mutableUiState.update {
            it.copy(isLoading = true, showBreaks = showBreaks, firstDayOfWeek = firstDay, dayStart = dayStart)
        }
        val sessionsFlow = viewModel.repository.observeSessions(settings.second.filters)
        J4.m_2.o(collector)
        // The first weekday and day start are passed down to each emission from the sessions flow.
        sessionsFlow.collect(J4.z_2(collector, firstDay, dayStart))
    }

    private suspend fun collectSessions(collector: FlowCollector<Any?>, state: ChartUiState) {
        val filters = state.filters
        val newestFirst = state.displayOptions.newestFirst
        val config = S2.l_2(3)
        val sourceFactory = SessionPagingSourceFactory(viewModel, filters, newestFirst)
        val pager = V1.E_2(V1.e0_2(sourceFactory, null), config)
        J4.m_2.o(collector)
        pager.e.collect(E1.s_2(collector, 26))
    }
}
