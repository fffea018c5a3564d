/*
 * Draws the sheet's main screen inside a padded full-size box: the timer content, a drag overlay
 * and, unless a dialog blurs the view, bottom controls aligned to the bottom center. The timer
 * content gets a graphics layer driven by the drag state and an offset built from the
 * configuration and the shake animation. The drag overlay shares that same offset. Click,
 * navigation and dialog toggle actions are built with remember keyed on their inputs so
 * recomposition reuses them. When blurred, a dismiss overlay is drawn after the box.
 */
package app.sheet

import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import app.breaks.TimerStyleData
import app.callbacks.ToggleAction
import app.control.TimerController
import app.gesture.DragState
import app.navigation.ScreenNavigator
import app.routes.NavigationAction
import app.shared.OffsetBlock
import app.timer.ClockTime
import app.timer.TimerState
import kotlinx.coroutines.CoroutineScope

class ScreenContentLambda(
    val padding: PaddingValues,
    val isBlurred: Boolean,
    val viewModel: SheetViewModel,
    val backgroundColor: State<Color>,
    val configuration: Configuration,
    val shakeOffset: Animatable<Float, AnimationVector1D>,
    val dragState: DragState,
    val modifier: Modifier,
    val timerStyle: TimerStyleData,
    val timerState: TimerState,
    val hapticFeedback: HapticFeedback,
    val timerController: TimerController,
    val coroutineScope: CoroutineScope,
    val context: Context,
    val navigator: ScreenNavigator,
    val selectedIndex: Int,
    val showLabels: Boolean,
    val labelDialogVisible: MutableState<Boolean>,
    val profileDialogVisible: MutableState<Boolean>,
    val sheetState: MutableState<SheetUiState>,
    val breakState: MutableState<BreakUiState>,
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor.value)
                .padding(padding),
        ) {
            // While a dialog is shown the content behind it is blurred.
            val blurModifier = if (isBlurred) Modifier.blur(4.dp) else Modifier
            // The offset block is remembered per configuration and shakeOffset; the same modifier
            // also goes to DragOverlay, so the preview moves with the content.
            val offsetModifier = Modifier.offset(
                remember(configuration, shakeOffset) { OffsetBlock(13, configuration, shakeOffset) },
            )
            // The layer block is rebuilt only when dragState changes; layerModifier starts from a
            // fresh Modifier, while the caller's modifier and the blur go separately into
            // contentModifier.
            val layerModifier = Modifier
                .graphicsLayer(remember(dragState) { GraphicsLayerBlock(dragState, 0) })
                .then(offsetModifier)
            val contentModifier = modifier.then(blurModifier)
            // Reading sheetState.value here makes this composition recompose when the sheet state
            // changes.
            val sheet = sheetState.value
            // Start and stop actions differ only in the last argument, 0 versus 1, and share the
            // same remember keys, so they are always rebuilt together.
            val startAction = remember(hapticFeedback, timerController, coroutineScope, context, viewModel) {
                ClickAction(hapticFeedback, timerController, coroutineScope, viewModel, context, 0)
            }
            val stopAction = remember(hapticFeedback, timerController, coroutineScope, context, viewModel) {
                ClickAction(hapticFeedback, timerController, coroutineScope, viewModel, context, 1)
            }
            val navigationAction = remember(navigator) { NavigationAction(navigator, 11) }
            TimerContent(
                layerModifier,
                contentModifier,
                dragState,
                sheet,
                timerStyle,
                timerState,
                startAction,
                stopAction,
                navigationAction,
            )
            DragOverlay(dragState, { DragPreview(dragState) }, offsetModifier, false, null, null)
            // Bottom controls are left out while blurred. Their time uses only the hours and
            // minutes of timerState.time, and the break count and active flag are read from
            // breakState on each recomposition.
            if (!isBlurred) {
                val time = timerState.time
                BottomControls(
                    Modifier.align(Alignment.BottomCenter),
                    selectedIndex,
                    showLabels,
                    ClockTime(time.hours, time.minutes),
                    breakState.value.count,
                    breakState.value.isActive,
                    remember(viewModel) { ViewModelAction(viewModel, 0) },
                    remember(labelDialogVisible) { ToggleAction(16, labelDialogVisible) },
                    remember(profileDialogVisible) { ToggleAction(17, profileDialogVisible) },
                    navigator,
                )
            }
        }
        // Drawn outside the Box, so the padding is applied again on its own modifier.
        if (isBlurred) {
            DismissOverlay(
                Modifier.padding(padding),
                remember(viewModel) { ViewModelAction(viewModel, 1) },
            )
        }
    }
}
