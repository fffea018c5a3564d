package app.sheet

import android.content.Context
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.control.TimerController
import app.gesture.DragState
import kotlinx.coroutines.CoroutineScope

/** The timer face's gestures: kind 0 (tap) starts, pauses or resumes; kind 1 (long press) stops. */
class ClickAction(
    val hapticFeedback: HapticFeedback,
    val timerController: TimerController,
    val coroutineScope: CoroutineScope,
    val viewModel: SheetViewModel,
    val context: Context,
    val kind: Int,
) : () -> Unit {
    /**
     * Only kind 0 toggles. Every other kind falls through to the long-press branch, which stops
     * the timer.
     */
    override fun invoke() {
        if (kind == 0) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            timerController.toggle()
        } else {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            timerController.reset()
        }
    }
}

/** Kind 0: take a break from the budget; kind 1: close the dialogs. */
class ViewModelAction(val viewModel: SheetViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 closes the dialogs.
        if (kind == 0) viewModel.startBreak() else viewModel.dismissDialogs()
    }
}

/** Kind 0: the timer face follows the drag. */
class GraphicsLayerBlock(val dragState: DragState, val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // The offset is read inside the layer block, so each drag update only reapplies the
        // translation to the layer.
        val offset = dragState.offset.value
        scope.translationX = offset.x
        scope.translationY = offset.y
    }
}
