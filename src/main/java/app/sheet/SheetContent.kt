/*
 * Draws the main timer screen. It collects the view model's timer, style and label flows as
 * Compose state and passes them, with the drag and shake state, into the padded content. Over that
 * content it lays a label picker or a time-profile card when the matching flag in the view model
 * is set. Both flags are MutableState objects, so any change to them recomposes this screen, and
 * both cards close only through dismissDialogs. While either card is open, the content is treated
 * as covered and back closes the card instead of leaving.
 */
@file:JvmMultifileClass
@file:JvmName("SheetContentKt")

package app.sheet

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.data.Label
import app.gesture.DragState
import app.navigation.ScreenNavigator
import app.timer.TimerProfile
import app.timer.TimerRunState
import app.timer.TimerType
import com.apps.adrcotfas.goodtime.R

/**
 * The main (timer) screen. [isCovered] is the frame's flag that something covers the screen (the
 * content is blurred then); back closes an open dialog, else runs [onBack].
 */
@Composable
fun SheetContent(navController: NavController, onBack: () -> Unit, isCovered: Boolean, viewModel: SheetViewModel) {
    // Each flow is read as Compose state, so a new timer state, style or label list recomposes the
    // whole screen.
    val timerState by viewModel.timer.timerState.collectAsState()
    val timerStyle by viewModel.timerStyle.collectAsState()
    val labels by viewModel.labels.collectAsState()
    val labelDialog = viewModel.labelDialogVisible
    val profileDialog = viewModel.profileDialogVisible
    // Recomputed on every recomposition from both flags; it drives the back handling, the drift
    // and the covered flag passed to the content.
    val dialogOpen = labelDialog.value || profileDialog.value
    // Keyed on the controller and the view model, so one navigator lives as long as both. The menu
    // lambda reads viewModel.openMenu only when it is invoked, so it calls whatever handler the
    // frame has set by then.
    val navigator = remember(navController, viewModel) { ScreenNavigator(navController) { viewModel.openMenu() } }
    // Work uses the theme background and every break type uses the secondary container; the switch
    // between them is animated, not instant.
    val backgroundColor = animateColorAsState(
        if (timerState.type == TimerType.WORK) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.secondaryContainer,
        label = "background",
    )
    // Written by the drift and read by the content, so both must get this same remembered
    // instance.
    val shakeOffset = remember { Animatable(0f) }
    // The screensaver drift: while the timer runs and no dialog covers it, the face moves a little
    // every 30 s, more on a screen larger than the face.
    screensaverDrift(timerState.runState == TimerRunState.RUNNING, !dialogOpen, FACE_SIZE_DP, shakeOffset)
    val dragState = remember { DragState() }
    // indexOfFirst gives -1 when the active label is not in the list, for example an archived one
    // that labels filters out; then no entry in the picker is bold.
    val active = viewModel.sheetState.value.label.label
    val selectedIndex = labels.indexOfFirst { it.label == active }
    // Back first closes an open dialog and only leaves through onBack when none is open.
    BackHandler { if (dialogOpen) viewModel.dismissDialogs() else onBack() }

    Box(Modifier.fillMaxSize()) {
        // The content gets one covered flag that is true for isCovered or an open dialog, and a
        // flag for whether more than one unarchived label exists. The dismiss lambda is remembered
        // per view model, so it stays the same instance across recompositions.
        PaddedContentLambda(
            remember { MutableInteractionSource() },
            remember(viewModel) { { viewModel.dismissDialogs() } },
            backgroundColor,
            isCovered || dialogOpen,
            viewModel,
            LocalConfiguration.current,
            shakeOffset,
            dragState,
            Modifier,
            timerStyle,
            timerState,
            LocalHapticFeedback.current,
            viewModel.timer,
            rememberCoroutineScope(),
            LocalContext.current,
            navigator,
            selectedIndex,
            labels.size > 1,
            labelDialog,
            profileDialog,
            viewModel.sheetState,
            viewModel.breakState,
            1,
        )(Unit)
        // Lists every unarchived label. The default label shows its localized name and the active
        // label is bold. A tap calls selectLabel, which closes this card and saves the choice.
        if (labelDialog.value) {
            Card(Modifier.align(Alignment.Center).padding(32.dp)) {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.timer_change_label), style = MaterialTheme.typography.titleMedium)
                    labels.forEachIndexed { i, label ->
                        TextButton(onClick = { viewModel.selectLabel(label.label) }) {
                            Text(
                                if (label.label == Label.DEFAULT_NAME) stringResource(R.string.timer_default_label) else label.label,
                                color = resolveLabelColor(label.colorIndex),
                                fontWeight = if (i == selectedIndex) FontWeight.Bold else FontWeight.Normal,
                            )
                        }
                    }
                }
            }
        }
        // A read-only card that describes the profile of the current timer state.
        if (profileDialog.value) {
            Card(Modifier.align(Alignment.Center).padding(32.dp)) {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.timer_profile), style = MaterialTheme.typography.titleMedium)
                    Text(describe(timerState.timerProfile))
                }
            }
        }
    }
}

/**
 * A countdown profile lists the work, break and long break durations and the sessions before a
 * long break; a count-up profile shows only its work/break ratio.
 */
@Composable
private fun describe(p: TimerProfile) =
    if (p.isCountdown) stringResource(R.string.timer_profile_countdown, p.workDuration, p.breakDuration, p.longBreakDuration, p.sessionsBeforeLongBreak)
    else stringResource(R.string.timer_profile_countup, p.workBreakRatio)

/** The size (dp) the screensaver drift measures the screen against. */
private const val FACE_SIZE_DP = 300f
