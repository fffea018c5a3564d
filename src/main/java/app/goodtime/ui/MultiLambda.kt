/*
 * Each instance holds a branch number and a target, and calling it with two arguments runs one
 * behaviour chosen by that number. The branches are: drag-to-reorder for a DragDropState list, one
 * step of a fold that checks a flow emission's coroutine context against the collector's, building
 * a tagged Logger from Koin parameters, reordering label tabs, composing MessageScreen, and
 * finding the first of several strings in a character sequence. The drag branch never scrolls
 * directly. It sends overscroll amounts to the state's scrollChannel, and FloatFlowCollector
 * receives them and calls scrollBy. Kinds 0 to 4 are matched explicitly, and every other value
 * runs the string search.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.goodtime.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.labels.LabelsViewModel
import app.tabs.TabStateUtils
import app.ui.message.MessageScreen
import app.ui.message.MessageViewModel
import co.touchlab.kermit.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import org.koin.core.parameter.ParametersHolder

/**
 * Two-argument lambda bodies, selected by [kind].
 */
class MultiLambda(
    val kind: Int,
    val target: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Always builds the MessageScreen branch; changed is not stored, and that branch passes
     * updateChangedFlags(1) on its own.
     */
    constructor(viewModel: MessageViewModel, changed: Int) : this(4, viewModel)

    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Drag of a list item: move it past the item under its middle, or scroll at the edges
                val change = p1 as PointerInputChange
                val offset = p2 as Offset
                // Consuming the change means other pointer handlers that check it do not act on
                // this drag as well.
                change.consume()
                val state = target as DragDropState
                // The running total's sign is used below to pick which viewport edge to test for
                // overscroll.
                state.draggingItemDraggedDelta.floatValue += offset.y
                val draggingItem = state.draggingItemLayoutInfo
                if (draggingItem != null) {
                    // For an item laid out at 100 with size 50 and a drag offset of 30, start is
                    // 130, end is 180 and middle is 155.
                    val startOffset = state.draggingItemOffset + draggingItem.offset
                    val endOffset = draggingItem.size + startOffset
                    val middleOffset = (endOffset - startOffset) / 2f + startOffset
                    val listState = state.listState
                    // Item ranges include both ends, so a middle on a shared boundary matches both
                    // items and the first visible one wins; the dragged item itself is skipped.
                    val targetItem = listState.layoutInfo.visibleItemsInfo.firstOrNull { item ->
                        middleOffset.toInt() in item.offset..(item.offset + item.size) &&
                            draggingItem.index != item.index
                    }
                    if (targetItem != null) {
                        // When the first visible item takes part in the move, the list is asked to
                        // stay at its current first index and offset, so reordering does not shift
                        // where the viewport starts.
                        if (draggingItem.index == listState.firstVisibleItemIndex ||
                            targetItem.index == listState.firstVisibleItemIndex
                        ) {
                            listState.requestScrollToItem(
                                listState.firstVisibleItemIndex,
                                listState.firstVisibleItemScrollOffset
                            )
                        }
                        // onMove gets the old and new indexes, and draggingItemIndex is then
                        // updated so later events treat the item as being at its new position.
                        state.onMove.invoke(draggingItem.index, targetItem.index)
                        state.draggingItemIndex.value = targetItem.index
                    } else {
                        // A downward drag gives how far the item's end is past the viewport end
                        // (end 1020 with viewport end 1000 gives 20); an upward drag gives a
                        // negative amount for a start above the viewport start.
                        val overscroll = if (state.draggingItemDraggedDelta.floatValue > 0f) {
                            (endOffset - listState.layoutInfo.viewportEndOffset).coerceAtLeast(0f)
                        } else if (state.draggingItemDraggedDelta.floatValue < 0f) {
                            (startOffset - listState.layoutInfo.viewportStartOffset).coerceAtMost(0f)
                        } else {
                            0f
                        }
                        if (overscroll != 0f) {
                            // trySend does not suspend, and an amount the channel cannot take is
                            // dropped.
                            state.scrollChannel.trySend(overscroll)
                        }
                    }
                }
                return Unit
            }
            1 -> {
                // The accumulator counts the emission context's elements that match the
                // collector's context; Int.MIN_VALUE marks a mismatch.
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as kotlinx.coroutines.flow.internal.SafeCollector<*>).collectContext[key]
                // For the Job key, scope coroutines are skipped so that the job being compared is
                // the one that emits.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob = element as Job?
                    // Walk up through scope coroutines to the job that actually emits
                    while (true) {
                        if (emissionParentJob == null) {
                            break
                        }
                        // The walk stops at the collecting job, or at the first job that is not an
                        // ScopeCoroutine.
                        if (emissionParentJob === collectJob || emissionParentJob !is kotlinx.coroutines.internal.ScopeCoroutine<*>) {
                            break
                        }
                        // A missing parent ends the walk at null.
                        emissionParentJob = emissionParentJob.parent
                    }
                    // Emitting from any coroutine other than the collecting one is rejected.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A Job is counted only when the collector's context also has one.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Any other element that differs from the collector's sets the count to
                    // Int.MIN_VALUE, and later increments keep it far below any valid count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            2 -> {
                val parameters = p2 as ParametersHolder
                // With a String among the parameters, a new Logger with that tag and the same
                // config is returned; otherwise the target logger itself is returned.
                val tag = parameters.getOrNull<String>(String::class) as String?
                val logger = target as Logger
                return if (tag != null) Logger(logger.config, tag) else logger
            }
            3 -> {
                val from = p1 as Int
                val to = p2 as Int
                val viewModel = target as LabelsViewModel
                viewModel.uiState.update { state ->
                    val items = TabStateUtils.toTabList(state).toMutableList()
                    // Remove and re-insert: [A, B, C] with from 0 and to 2 becomes [B, C, A]; an
                    // index out of range throws inside update.
                    items.add(to, items.removeAt(from))
                    state.withItems(items)
                }
                return Unit
            }
            4 -> {
                // p1 is the Composer, and p2 is not used.
                MessageScreen(target as MessageViewModel, p1 as Composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                // Finds the first of the strings occurring in the sequence from the given index
                val sequence = p1 as CharSequence
                var index = p2 as Int
                val strings = target as List<String>
                val found: Pair<Int, String>?
                if (strings.size == 1) {
                    val string = strings.single()
                    val position = sequence.indexOf(string, index)
                    found = if (position >= 0) Pair(position, string) else null
                } else {
                    // A negative start is clamped to 0; a start past the sequence length tries no
                    // position and gives null.
                    index = if (index < 0) 0 else index
                    // last equals the length, so the search also tries the position just past the
                    // end, where only an empty string can match.
                    val last = IntRange(index, sequence.length).last
                    var match: Pair<Int, String>? = null
                    if (sequence is String) {
                        if (index <= last) {
                            while (true) {
                                // At each position the strings are tried in list order, so for
                                // ["ab", "abc"] in "xabc" from 0, "ab" wins at 1.
                                val matching = strings.firstOrNull {
                                    it.regionMatches(0, sequence, index, it.length, false)
                                }
                                if (matching != null) {
                                    match = Pair(index, matching)
                                    break
                                }
                                if (index == last) {
                                    break
                                }
                                index++
                            }
                        }
                    } else if (index <= last) {
                        while (true) {
                            val matching = strings.firstOrNull {
                                it.regionMatches(0, sequence, index, it.length, false)
                            }
                            if (matching != null) {
                                match = Pair(index, matching)
                                break
                            }
                            if (index == last) {
                                break
                            }
                            index++
                        }
                    }
                    found = match
                }
                // Returns the match position and the length of the matched string, for example (1,
                // 2) for the case above.
                return if (found != null) Pair(found.first, found.second.length) else null
            }
        }
    }
}
