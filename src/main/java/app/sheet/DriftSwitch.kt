package app.sheet

import android.content.res.Configuration
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts the shake while running with no dialog open; otherwise it stops the shake and eases
 * shakeOffset back to 0 over 150 ms.
 */
internal suspend fun switchDrift(
    isRunning: Boolean,
    noDialogOpen: Boolean,
    scope: CoroutineScope,
    shakeOffset: Animatable<Float, AnimationVector1D>,
    configuration: Configuration,
    baseSize: Float,
    driftJob: MutableState<Job?>
) {
    if (isRunning && noDialogOpen) {
        // The job is kept in driftJob, which lets a later call with isRunning or noDialogOpen
        // false cancel it.
        driftJob.value = scope.launch(block = ShakeAnimationJob(configuration, baseSize, shakeOffset))
    } else {
        // Cancel the running shake job first, so it stops driving shakeOffset before the reset
        // animates shakeOffset to 0.
        driftJob.value?.cancel(null)
        // animateTo suspends until the reset ends or is interrupted, so this call returns only
        // after that.
        shakeOffset.animateTo(0f, tween(durationMillis = 150, easing = FastOutSlowInEasing))
    }
}
