package app.control

/** What the main screen's controls do to the timer (TimerManager). */
interface TimerController {
    /** Start when idle, pause when running, resume when paused. */
    fun toggle()

    /** Stop the session under way and go back to an idle work session. */
    fun reset()
}
