/*
 * Animates a float Animatable either back to 1.0 over 200 ms, or, after a 500 ms pause, toward 0.3
 * in a one-second loop.
 */
package app.sheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun PulseAnimation(reverse: Boolean, animatable: Animatable<Float, AnimationVector1D>) {
        if (reverse) {
    animatable.animateTo(1.0f, tween(durationMillis = 200))
            return
        }
        delay(500L)
        // infiniteRepeatable never finishes, so this suspends until its coroutine is cancelled or
        // another animation takes over the Animatable.
        animatable.animateTo(0.3f, infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing), RepeatMode.Restart))
}
