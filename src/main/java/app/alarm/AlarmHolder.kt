package app.alarm

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.breaks.SettingsStore
import app.breaks.Reminder
import com.apps.adrcotfas.goodtime.MainActivity
import com.apps.adrcotfas.goodtime.R
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The reminder: keeps one exact alarm set for the next chosen weekday at the reminder time, none
 * while no day is chosen, and reminds with a notification when it goes off ([ReminderReceiver]).
 */
class AlarmHolder(val context: Context, store: SettingsStore, scope: CoroutineScope) {
    private val alarmManager by lazy { context.getSystemService(Context.ALARM_SERVICE) as AlarmManager }

    /** The reminder as last read from the settings, null until read. */
    @Volatile var record: Reminder? = null
        private set

    init {
        // Every reminder the store emits, the first one included, reschedules the alarm for as
        // long as the scope lives.
        scope.launch { store.reminder.collect { schedule(it) } }
    }

    /** Sets the alarm for [record]'s next time after [after] (now), or cancels it when no day is chosen. */
    fun schedule(record: Reminder, after: Long = System.currentTimeMillis()) {
        this.record = record
        val at = nextTime(record, after)
        val intent = Intent(context, ReminderReceiver::class.java).putExtra(AT, at ?: 0L)
        // Request code 0 and the same receiver make every call address one PendingIntent. A new
        // alarm therefore replaces the old one, cancel removes it, and FLAG_UPDATE_CURRENT writes
        // the new AT into it.
        val operation = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // Without the permission the general settings' snackbar asks for it; granting it reschedules.
        if (at == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) return alarmManager.cancel(operation)
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, operation)
    }

    /** Posts the reminder to start a session; a tap opens the app. */
    fun remind() {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(CHANNEL, context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT))
        val open = PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        val notification = Notification.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_status_goodtime)
            .setContentTitle(context.getString(R.string.reminder_title))
            .setContentText(context.getString(R.string.reminder_text))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // The fixed id makes a new reminder replace one that is still showing.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        /** The time the alarm was set for, in its intent. */
        const val AT = "at"
        private const val CHANNEL = "reminder"
        private const val NOTIFICATION_ID = 1

        /** The first chosen weekday at the reminder time after [now] (epoch milliseconds), in the phone's time zone. */
        fun nextTime(record: Reminder, now: Long): Long? {
            val zone = ZoneId.systemDefault()
            val today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate()
            // LocalTime.ofSecondOfDay throws unless secondOfDay is 0 to 86399.
            val time = LocalTime.ofSecondOfDay(record.secondOfDay.toLong())
            // Eight days run from today to the same weekday next week, so a single chosen day
            // whose time has passed still matches. Example: it is Monday 10:00, only Monday is
            // chosen and the time is 09:00; the result is next Monday 09:00.
            return (0L..7L).map { today.plusDays(it).atTime(time).atZone(zone) }
                .firstOrNull { it.dayOfWeek in record.days && it.toInstant().toEpochMilli() > now }
                ?.toInstant()?.toEpochMilli()
        }
    }
}

/**
 * The reminder's alarm went off (no action): remind and set the next one, after the time it went off
 * for; or exact alarms were allowed: set it.
 */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val holder = GlobalContext.get().get<AlarmHolder>()
        // A broadcast with no action is the alarm itself; one with an action only reschedules.
        if (intent.action == null) holder.remind()
        // Scheduling after the later of now and the time it was set for means an alarm delivered
        // early cannot set that same time again. While record is null, nothing is set.
        holder.record?.let { holder.schedule(it, maxOf(System.currentTimeMillis(), intent.getLongExtra(AlarmHolder.AT, 0))) }
    }
}
