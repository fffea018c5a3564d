// Device stand-in for the system around the app: the alarms it has set, the notifications it has
// posted, do not disturb (the interruption filter), and the system screens that ask for a permission
// (exact alarms, do-not-disturb access), answered as the user does there. Robolectric keeps these;
// this tells them after each step.
package device

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

object DeviceSystem {
    private val format = DateTimeFormatter.ofPattern("EEE yyyy-MM-dd HH:mm")
    private var alarms = listOf<String>()
    private var notified = 0
    private var filter = NotificationManager.INTERRUPTION_FILTER_ALL

    private fun time(millis: Long): String = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).format(format)

    /** Do not disturb is off, as on a new phone; the app has no access to change it. */
    fun install(context: Context) {
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        notifications.setNotificationPolicyAccessGranted(true)
        context.getSystemService(NotificationManager::class.java)!!.setInterruptionFilter(filter)
        notifications.setNotificationPolicyAccessGranted(false)
    }

    /** What changed since the last call: the alarms that are set, the notifications posted, do not disturb. */
    fun happened(context: Context): List<String> = buildList {
        val now = context.getSystemService(NotificationManager::class.java)!!.currentInterruptionFilter
        if (now != filter) add("do not disturb: ${if (now == NotificationManager.INTERRUPTION_FILTER_ALL) "off" else "on (interruption filter $now)"}")
        filter = now
        val set = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.map { time(it.triggerAtMs) }
        if (set != alarms) add("alarms: ${set.joinToString().ifEmpty { "none" }}")
        alarms = set
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // A notification posted again under its id counts once per post.
        posted.drop(notified).forEach {
            add("notification: ${it.extras.getCharSequence("android.title")}: ${it.extras.getCharSequence("android.text")}")
        }
        notified = posted.size
    }

    /** The next alarm that is set goes off (the phone's wall clock stays where it is); tells its time. */
    fun alarm(context: Context): String {
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        val alarm = alarms.peekNextScheduledAlarm() ?: error("alarm: no alarm is set")
        alarms.fireAlarm(alarm)
        return time(alarm.triggerAtMs)
    }

    /** The user allows what the system screen [action] asks for; the caller then comes back to the app. */
    fun grant(context: Context, action: String?) {
        when (action) {
            Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM -> {
                ShadowAlarmManager.setCanScheduleExactAlarms(true)
                // Android sends this broadcast itself when the user allows exact alarms; here the
                // grant sends it.
                context.sendBroadcast(Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED).setPackage(context.packageName))
            }
            Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS ->
                shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
            else -> error("grant: no system screen that asks for a permission is open")
        }
    }
}
