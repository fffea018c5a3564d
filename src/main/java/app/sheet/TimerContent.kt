/*
 * Draws the timer face and its controls from the sheet state, the timer state and the style
 * settings. The label chip sits above the face and hides whenever the face is dragged off its rest
 * position. The face takes drag gestures, taps and long presses, and layerModifier moves it.
 * Detail lines appear only when the balloon state's visibility is SHOWN, and each line also
 * depends on its style flag and the profile. The buttons below repeat the tap and long-press
 * actions, and formatTime turns state.time into text.
 */
package app.sheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.breaks.TimerStyleData
import app.gesture.DragState
import app.timer.TimerRunState
import app.timer.TimerState
import app.timer.TimerType
import com.apps.adrcotfas.goodtime.R

/**
 * The timer face: the active label's chip, the time (pulsing while paused) in the timer style, its
 * detail lines, and the start and stop controls. A tap on the face runs [onClick] (start, pause,
 * resume), a long press [onLongClick] (stop); the face can be dragged ([layerModifier] follows it).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TimerContent(
    layerModifier: Modifier,
    modifier: Modifier,
    dragState: DragState,
    sheet: SheetUiState,
    timerStyle: TimerStyleData,
    timerState: TimerState,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onLabelClick: () -> Unit,
) {
    // Read here because the pointerInput block is not composable and cannot read composition
    // locals itself.
    val haptic = LocalHapticFeedback.current
    // DragGestureHandler reads the sheet through a state, so the running gesture sees its changes.
    val sheetRef = remember { mutableStateOf(sheet) }.apply { value = sheet }
    // Remembered for the life of the composition; its visibility decides whether the detail lines
    // show.
    val balloonState = remember { BalloonState() }
    val details = balloonState.visibility.value
    val paused = timerState.runState == TimerRunState.PAUSED
    // Alpha of the time text; it starts fully opaque.
    val alpha = remember { Animatable(1f) }
    // Relaunched each time paused changes, which cancels the run started for the previous value.
    LaunchedEffect(paused) { PulseAnimation(!paused, alpha) }
    val profile = timerState.timerProfile

    Column(modifier.fillMaxSize().padding(bottom = 72.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The label chip shows only while the drag offset is exactly zero, so any drag hides it.
        AnimatedVisibility(visible = dragState.offset.value == Offset.Zero) {
            BalloonAnimatedContent(
                sheet.label, balloonState, onLabelClick, onLabelClick, {}, false, details,
                R.drawable.ic_status_goodtime, sheet.streak,
            )
        }
        Spacer(Modifier.weight(1f))
        val face = stringResource(R.string.timer_face)
        // pointerInput is keyed on dragState, so the gesture loop restarts only when the drag
        // state object itself changes. A new gesture handler is built for each gesture.
        Column(
            layerModifier
                .pointerInput(dragState) {
                    awaitEachGesture { with(DragGestureHandler(dragState, haptic, dragState, sheetRef)) { invoke() } }
                }
                .combinedClickable(onClick = onClick, onLongClick = onLongClick)
                .semantics { contentDescription = face }
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A zero or negative style font size falls back to 72 sp. The weight is clamped to
            // 1..1000 because FontWeight rejects values outside that range.
            Text(
                formatTime(timerState, timerStyle.minutesOnly),
                Modifier.graphicsLayer { this.alpha = alpha.value },
                fontSize = if (timerStyle.fontSize > 0) timerStyle.fontSize.sp else 72.sp,
                fontWeight = FontWeight(timerStyle.fontWeight.coerceIn(1, 1000)),
            )
            if (details == SheetVisibility.SHOWN) {
                if (timerStyle.showStatus) {
                    val status = stringResource(
                        when (timerState.type) {
                            TimerType.WORK -> R.string.timer_work
                            TimerType.BREAK -> R.string.timer_break
                            TimerType.LONG_BREAK -> R.string.timer_long_break
                        },
                    )
                    // While paused, the status is followed by a separator and the paused label.
                    Text(if (paused) status + " · " + stringResource(R.string.timer_paused) else status)
                }
                // The streak line needs a countdown profile with long breaks enabled and shows
                // sheet.streak against sessionsBeforeLongBreak. The budget line appears only for
                // count-up profiles.
                if (timerStyle.showStreak && profile.isCountdown && profile.isLongBreakEnabled) {
                    Text(stringResource(R.string.timer_streak, sheet.streak, profile.sessionsBeforeLongBreak))
                }
                if (timerStyle.showBreakBudget && !profile.isCountdown) {
                    Text(stringResource(R.string.timer_budget, sheet.budgetMinutes))
                }
            }
        }
        // The main button repeats the tap action, and its label follows the run state: Pause while
        // running, Resume while paused, Start otherwise.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onClick) {
                Text(
                    stringResource(
                        when (timerState.runState) {
                            TimerRunState.RUNNING -> R.string.timer_pause
                            TimerRunState.PAUSED -> R.string.timer_resume
                            else -> R.string.timer_start
                        },
                    ),
                )
            }
            // The stop button appears only while the run state is active, so an idle timer shows
            // the start button alone.
            if (timerState.runState.isActive) {
                TextButton(onClick = onLongClick) { Text(stringResource(R.string.timer_stop)) }
            }
        }
        Spacer(Modifier.weight(1f))
    }
}

/** "mm:ss" or "h:mm:ss"; with [minutesOnly] the minutes alone (rounded up while counting down). */
private fun formatTime(state: TimerState, minutesOnly: Boolean): String {
    // With minutesOnly the hours fold into the minutes. During a countdown (duration > 0), a
    // partial minute counts as a whole one: 1 h 4 min 30 s gives 60 + 4 + 1 = 65.
    val t = state.time
    if (minutesOnly) {
        val up = if (state.duration > 0 && t.seconds > 0) 1 else 0
        return (t.hours * 60 + t.minutes + up).toString()
    }
    // Hours appear only when non-zero: 1 h 5 min 7 s gives 1:05:07, and 5 min 7 s gives 05:07.
    return if (t.hours > 0) "%d:%02d:%02d".format(t.hours, t.minutes, t.seconds) else "%02d:%02d".format(t.minutes, t.seconds)
}
