/*
 * Converts the current drift value into a pixel offset along one axis each time it is called,
 * picking the axis from the configuration's orientation.
 */
package app.shared

import android.content.res.Configuration
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.util.isPortrait

/** Kind 13: the screensaver drift ([shakeOffset], dp) along the screen's long side, in px. */
class OffsetBlock(
    val kind: Int,
    val configuration: Configuration,
    val shakeOffset: Animatable<Float, AnimationVector1D>,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // For example, 2.5 dp at density 2 rounds to 5 px.
        val px = with(density) { shakeOffset.value.dp.roundToPx() }
        // Portrait shifts vertically and landscape horizontally, and the other axis stays 0.
        return if (configuration.isPortrait()) IntOffset(0, px) else IntOffset(px, 0)
    }
}
