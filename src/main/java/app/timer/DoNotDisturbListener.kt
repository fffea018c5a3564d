package app.timer

import android.app.NotificationManager

/**
 * Do not disturb during work (the general settings' switch, UiSettings.doNotDisturb): while a work
 * session runs, and the app has the access to change it, the phone's interruption filter is
 * priority only; it goes back as it was when the session ends, pauses or is stopped.
 */
class DoNotDisturbListener(private val notifications: NotificationManager, private val timer: TimerManager) : TimerEventListener {
    /**
     * The filter that was in place before work set it to priority only. It is null while this
     * listener has not changed the filter, so a second START cannot overwrite the saved value.
     */
    private var previous: Int? = null

    override fun onEvent(event: TimerEvent) {
        when (event) {
            TimerEvent.START, TimerEvent.RESUME -> if (
                previous == null && timer.timerState.value.type == TimerType.WORK &&
                timer.general.value.uiSettings.doNotDisturb && notifications.isNotificationPolicyAccessGranted
            ) {
                previous = notifications.currentInterruptionFilter
                notifications.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY)
            }
            TimerEvent.PAUSE, TimerEvent.FINISHED, TimerEvent.RESET -> previous?.let {
                previous = null
                // previous is cleared first, so a later PAUSE or RESET with nothing saved leaves
                // the filter alone.
                notifications.setInterruptionFilter(it)
            }
            TimerEvent.UPDATED -> Unit
        }
    }
}
