/*
 * When tracker is set, beginGesture schedules a ScheduledGesture sharing sessionStats on the
 * tracker's h and returns it. Otherwise it returns EmptyGestureHandle.
 */
package app.compose

class DragController(val hostLambda: Function1<*, *>) {
    var tracker: D2.m_2? = null
    val sessionStats: D2.i_2 = D2.i_2()

    fun beginGesture(pointerId: Int, timestamp: Long): GestureHandle {
        val current = tracker
        if (current != null) {
            val session = ScheduledGesture(current, pointerId, timestamp, sessionStats)
            (current.h as GestureScheduler).schedule(session)
            return session
        }
        return EmptyGestureHandle
    }
}
