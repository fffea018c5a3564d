/*
 * Runs one pointer drag inside a pointer input scope. It waits for a press, marks the drag as
 * started with its start position and gives haptic feedback. After touch slop it follows the
 * pointer, moving the target state by each position change, and ends the drag when the pointer is
 * lifted or the gesture is cancelled.
 */
package app.sheet

import androidx.compose.foundation.gestures.awaitDragOrCancellation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange
import app.gesture.DragState
import app.input.ConsumeAction

class DragGestureHandler(
    val dragState: DragState,
    val hapticFeedback: HapticFeedback,
    val targetState: DragState,
    val sheetState: MutableState<SheetUiState>,
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        // requireUnconsumed = false lets a press start the drag even when another handler has
        // already consumed it.
        val down = awaitFirstDown(requireUnconsumed = false)
        dragState.isDragging.value = true
        dragState.startOffset.value = down.position
        hapticFeedback.performHapticFeedback(HapticFeedbackType(9))
        var change = awaitTouchSlopOrCancellation(down.id, ConsumeAction(20))
        // Follow the pointer until it is lifted or the drag is cancelled.
        while (change != null && change.pressed) {
            change = awaitDragOrCancellation(change.id)
            // Movement is applied only while the current sheet state has dragging enabled; other
            // moves are still followed but ignored.
            if (change != null && change.pressed && sheetState.value.dragEnabled) {
                targetState.dragBy(change.positionChange())
            }
        }
        // Reached both on lift and on cancellation, including a null result from the touch slop
        // wait, so the drag is ended either way.
        dragState.endDrag()
    }
}
