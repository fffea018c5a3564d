package events

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Hands index events to whoever listens, in [scope] (ActionThunk kind 12 dispatches through it). */
class EventDispatcher(val scope: CoroutineScope) {
    private val sink = MutableSharedFlow<IndexEvent>()
    val events: SharedFlow<IndexEvent> get() = sink

    suspend fun dispatch(event: IndexEvent) = sink.emit(event)
}

/** An event that names an item by [index]. */
data class IndexEvent(val index: Int, val flag: Boolean)

/** Dispatches [event] through [dispatcher]. */
class DispatchJob(val dispatcher: EventDispatcher, val event: IndexEvent, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dispatcher.dispatch(event)
    }
}
