package app.timer

/** What happened to the timer; listeners (alerts, the screen) hear it. EventSink kind 10 sends UPDATED. */
enum class TimerEvent { START, PAUSE, RESUME, UPDATED, FINISHED, RESET }

/** Hears the timer's events (registered in TimerManager.listeners). */
fun interface TimerEventListener {
    /**
     * TimerManager calls every listener in turn, synchronously, inside the call that changed the
     * timer.
     */
    fun onEvent(event: TimerEvent)
}

/** The kind of session the timer runs. */
enum class TimerType { WORK, BREAK, LONG_BREAK }
