package app.goodtime.ui

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the list by every amount received on the drag state's scroll channel.
 */
class FloatFlowCollector(val owner: DragDropState, val state: LazyListState) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs until cancelled. Each delta is applied in the order it was received.
        while (true) {
            val delta = owner.scrollChannel.receive()
            state.scrollBy(delta)
        }
    }
}
