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

internal suspend fun FadeOverlayEffect(
    visible: Boolean,
    enabled: Boolean,
    scope: CoroutineScope,
    alpha: Animatable<Float, AnimationVector1D>,
    configuration: Configuration,
    scale: Float,
    visibilityState: MutableState<Job?>
) {
    if (visible && enabled) {
        // The job is kept in visibilityState, which lets a later call with visible or enabled
        // false cancel it.
        visibilityState.value = scope.launch(block = ShakeAnimationJob(configuration, scale, alpha))
    } else {
        // Cancel the running shake job first, so it stops driving alpha before the fade-out
        // animates alpha to 0.
        visibilityState.value?.cancel(null)
        alpha.animateTo(0f, tween(durationMillis = 150, easing = FastOutSlowInEasing))
    }
}
