package app.goodtime.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.channels.Channel

/**
 * The drag of one item of a lazy list: which item, how far it has been dragged, and the scroll
 * amounts to apply when it is dragged past the list's ends (MultiLambda kind 0 drives it, and
 * FloatFlowCollector scrolls).
 */
class DragDropState(val listState: LazyListState, val onMove: (Int, Int) -> Unit) {
    val draggingItemIndex: MutableState<Int?> = mutableStateOf(null)
    val draggingItemDraggedDelta: MutableFloatState = mutableFloatStateOf(0f)
    /**
     * With no capacity given this is a rendezvous channel, so a send suspends until a receiver
     * takes the value.
     */
    val scrollChannel = Channel<Float>()

    /** Where the dragged item started, in the list's coordinates. */
    private var draggingItemInitialOffset by mutableIntStateOf(0)

    /**
     * Null when nothing is dragged or the dragged item has scrolled out of view;
     * draggingItemOffset is then 0.
     */
    val draggingItemLayoutInfo: LazyListItemInfo?
        get() = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == draggingItemIndex.value }

    /** How far the dragged item is drawn from its slot in the layout. */
    val draggingItemOffset: Float
        get() = draggingItemLayoutInfo?.let { draggingItemInitialOffset + draggingItemDraggedDelta.floatValue - it.offset } ?: 0f

    /** Starts dragging the visible item under [offset]. */
    fun onDragStart(offset: Offset) {
        // The range is inclusive at both ends, so on a shared border the first visible item wins:
        // with items at 0 (size 100) and 100, y = 100 picks the first. A press outside every
        // visible item starts no drag.
        listState.layoutInfo.visibleItemsInfo.firstOrNull { offset.y.toInt() in it.offset..(it.offset + it.size) }?.let {
            draggingItemIndex.value = it.index
            draggingItemInitialOffset = it.offset
        }
    }

    /**
     * All three values are cleared so the next drag starts from zero; scrollChannel is left as it
     * is.
     */
    fun onDragInterrupted() {
        draggingItemIndex.value = null
        draggingItemDraggedDelta.floatValue = 0f
        draggingItemInitialOffset = 0
    }
}
