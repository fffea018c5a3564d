/*
 * Flips the shared percent flag on each single tap, so the chart can show the other value mode.
 */
package app.chart

import android.view.MotionEvent
import androidx.compose.runtime.MutableState

class PercentToggleListener(
    private val percentState: MutableState<Boolean>,
) : BaseChartGestureListener() {
    override fun onChartSingleTapped(me: MotionEvent) {
        percentState.value = !percentState.value
    }
}
