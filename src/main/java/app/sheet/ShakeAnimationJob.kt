/*
 * Loops without end. After an initial 30-second wait and then every 30 seconds, it animates
 * shakeOffset linearly over two seconds to a random target whose range grows with the gap between
 * the current screen dimension and baseSize.
 */
package app.sheet

import android.content.res.Configuration
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import app.util.isPortrait
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds

class ShakeAnimationJob(
    val configuration: Configuration,
    val baseSize: Float,
    val shakeOffset: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(30.seconds)
        while (true) {
            val screenSize = if (configuration.isPortrait()) configuration.screenHeightDp else configuration.screenWidthDp
            // Example: a portrait height of 700 dp with baseSize 640 gives intensity 20, so the
            // target is drawn from -20 to 19; a gap under 3 dp gives 0 and skips the shake.
            val intensity = abs(((screenSize - baseSize) / 3).toInt())

            if (intensity > 0) {
                val target = Random.nextInt(-intensity, intensity).toFloat()
                val spec = tween<Float>(durationMillis = 2000, easing = LinearEasing)
                // animateTo suspends until the tween ends, so shakes start about 32 seconds apart.
                shakeOffset.animateTo(target, spec)
            }

            delay(30.seconds)
        }
    }
}
