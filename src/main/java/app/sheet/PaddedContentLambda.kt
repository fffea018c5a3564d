/*
 * Builds the sheet screen in two stages chosen by mode. An outer call lays out a full-size
 * Scaffold, and inside its content slot a second instance with mode 0 receives the padding and
 * draws a clickable full-size surface that hosts ScreenContentLambda. Every constructor argument
 * except mode is passed unchanged to the inner instance, and all but interactionSource,
 * onBackgroundClick and mode go on to ScreenContentLambda. The receiver parameter is typed Any so
 * one invoke serves both stages; only mode 0 reads it.
 */
package app.sheet

import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.breaks.TimerStyleData
import app.callbacks.InvokeAction
import app.control.TimerController
import app.gesture.DragState
import app.navigation.ScreenNavigator
import app.timer.TimerState
import kotlinx.coroutines.CoroutineScope

/**
 * Holds every value the sheet screen needs. backgroundColor is read through State, so a change to
 * it recomposes the surface. mode is chosen by the caller for the outer stage, and the scaffold
 * stage always passes 0.
 */
class PaddedContentLambda(
    val interactionSource: MutableInteractionSource,
    val onBackgroundClick: () -> Unit,
    val backgroundColor: State<Color>,
    val isBlurred: Boolean,
    val viewModel: SheetViewModel,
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
    val mode: Int,
) {
    // Mode 0 draws the content inside the scaffold padding; any other mode hosts the scaffold itself.
    @Composable
    operator fun invoke(receiver: Any) {
        when (mode) {
            0 -> {
                // The cast holds only because the scaffold stage passes its content padding here;
                // calling mode 0 with any other receiver throws ClassCastException.
                val padding = receiver as PaddingValues
                // The click has no ripple because indication is null, and the remembered wrapper
                // is rebuilt only when onBackgroundClick changes, so recompositions keep the same
                // click handler.
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(backgroundColor.value)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = remember(onBackgroundClick) { InvokeAction(14, onBackgroundClick) },
                        ),
                ) {
                    // The surface and the inner Box both paint backgroundColor; the padding is
                    // handed on, and ScreenContentLambda applies it inside its own Box.
                    ScreenContentLambda(
                        padding,
                        isBlurred,
                        viewModel,
                        backgroundColor,
                        configuration,
                        shakeOffset,
                        dragState,
                        modifier,
                        timerStyle,
                        timerState,
                        hapticFeedback,
                        timerController,
                        coroutineScope,
                        context,
                        navigator,
                        selectedIndex,
                        showLabels,
                        labelDialogVisible,
                        profileDialogVisible,
                        sheetState,
                        breakState,
                    )()
                }
            }

            else -> {
                // Passing mode 0 makes the nested instance take the first branch, so the nesting
                // stops after one level.
                Scaffold(modifier = Modifier.fillMaxSize()) { padding ->
                    PaddedContentLambda(
                        interactionSource,
                        onBackgroundClick,
                        backgroundColor,
                        isBlurred,
                        viewModel,
                        configuration,
                        shakeOffset,
                        dragState,
                        modifier,
                        timerStyle,
                        timerState,
                        hapticFeedback,
                        timerController,
                        coroutineScope,
                        context,
                        navigator,
                        selectedIndex,
                        showLabels,
                        labelDialogVisible,
                        profileDialogVisible,
                        sheetState,
                        breakState,
                        0,
                    )(padding)
                }
            }
        }
    }
}
