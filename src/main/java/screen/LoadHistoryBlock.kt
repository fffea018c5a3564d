package screen

import app.breaks.SettingsData
import app.core.EventSink
import clock.dayStartMillis
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Today's summary loader that InitSuspendLambda launches: the sessions of every label since the
 * logical day start (recomputed when the day start changes) go into the view model's state.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class LoadHistoryBlock(private val viewModel: HistoryViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsStore.data
            .distinctUntilChangedBy(SettingsData::dayStartSeconds)
            .flatMapLatest { settings ->
                val since = dayStartMillis(settings.dayStartSeconds)
                viewModel.sessionRepository.labels().flatMapLatest { labels ->
                    viewModel.sessionRepository.observeSessions(labels.map { it.label }, true)
                        .map { sessions -> sessions.filter { it.timestamp >= since } }
                }
            }
            .collect(EventSink(18, viewModel))
    }
}
