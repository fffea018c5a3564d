package app.data

/** Time limits of the app's gestures. */
object Thresholds {
    /** A press held longer than this is a long press (the platform's default long-press timeout). */
    const val longDurationMillis = 400L
}
