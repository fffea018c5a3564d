/*
 * Gives chart gesture listeners a base in which every callback defined here is a final no-op, so a
 * subclass cannot react to gesture start or end, long press, double tap, fling, scale or
 * translate. The interface's single-tap callback is left unimplemented, which keeps the class
 * abstract and makes each subclass supply it.
 */
package app.chart

import android.view.MotionEvent
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

abstract class BaseChartGestureListener : OnChartGestureListener {
    final override fun onChartGestureStart(
        me: MotionEvent,
        lastPerformedGesture: ChartTouchListener.ChartGesture,
    ) {
    }

    final override fun onChartGestureEnd(
        me: MotionEvent,
        lastPerformedGesture: ChartTouchListener.ChartGesture,
    ) {
    }

    final override fun onChartLongPressed(me: MotionEvent) {}

    final override fun onChartDoubleTapped(me: MotionEvent) {}

    final override fun onChartFling(
        me1: MotionEvent,
        me2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ) {
    }

    final override fun onChartScale(
        me: MotionEvent,
        scaleX: Float,
        scaleY: Float,
    ) {
    }

    final override fun onChartTranslate(
        me: MotionEvent,
        dX: Float,
        dY: Float,
    ) {
    }
}
