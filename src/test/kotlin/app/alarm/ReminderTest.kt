/*
 * Checks the weekly reminder from the settings view model through to the alarm manager and the
 * notification, using Robolectric shadows. Choosing Wednesday and 09:30 stores a record in
 * AlarmHolder but schedules nothing until exact alarms are allowed. The test then grants exact
 * alarms and broadcasts the permission change, which must schedule the next Wednesday 09:30.
 * Firing that alarm must schedule the same time one week later and post one notification. Toggling
 * Wednesday off must clear every alarm, so each step depends on the one before it.
 */
package app.alarm

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.refresh.SaveReminderTimeCoroutine
import app.refresh.ToggleReminderDayCoroutine
import app.refresh.SettingsViewModel
import com.apps.adrcotfas.goodtime.MainActivity
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use fetches the shadow of the current AlarmManager service.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))

    /**
     * Polls every 10 ms for up to 10 seconds and fails with "timed out". It idles the main looper
     * on each round so work posted to the main thread, such as view model coroutines, can run.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) { check(System.currentTimeMillis() < end) { "timed out" }; Thread.sleep(10); ShadowLooper.idleMainLooper() }
    }

    /**
     * Converts the earliest pending alarm's trigger time to a time in the system zone, or returns
     * null when nothing is scheduled.
     */
    private fun next(): ZonedDateTime? = alarms.peekNextScheduledAlarm()?.let { Instant.ofEpochMilli(it.triggerAtMs).atZone(ZoneId.systemDefault()) }

    @Test fun remindsOnTheNextChosenWeekdayOnceExactAlarmsAreAllowed() {
        val vm = GlobalContext.get().get<SettingsViewModel>()
        vm.viewModelScope.launch(block = ToggleReminderDayCoroutine(vm, DayOfWeek.WEDNESDAY))
        // 9 × 3600 + 30 × 60 = 34200 seconds after midnight, which is 09:30.
        vm.viewModelScope.launch(block = SaveReminderTimeCoroutine(vm, 9 * 3600 + 30 * 60))
        // Waits on the stored record rather than on the alarm manager, because no alarm may exist
        // before exact alarms are allowed.
        await { GlobalContext.get().get<AlarmHolder>().record?.secondOfDay == 9 * 3600 + 30 * 60 }
        assertTrue(alarms.scheduledAlarms.isEmpty())

        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // setPackage limits the broadcast to this app's own receivers.
        context.sendBroadcast(Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED).setPackage(context.packageName))
        await { next() != null }
        val first = next()!!
        assertEquals(listOf(DayOfWeek.WEDNESDAY, LocalTime.of(9, 30)), listOf(first.dayOfWeek, first.toLocalTime()))
        // The trigger must be in the future and at most one week ahead: from 1 ms to 604,800,000
        // ms.
        assertTrue(first.toInstant().toEpochMilli() - System.currentTimeMillis() in 1..7 * 24 * 3600_000L)

        alarms.fireAlarm(alarms.peekNextScheduledAlarm()!!)
        // The next alarm must keep the weekday and local time, exactly seven days on.
        await { next() == first.plusWeeks(1) }
        // single() fails if the fired alarm posted no notification or more than one.
        val reminder = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Time to focus", reminder.extras.getCharSequence(Notification.EXTRA_TITLE))
        assertEquals(MainActivity::class.java.name, shadowOf(reminder.contentIntent).savedIntent.component!!.className)

        // A second toggle of the same day turns it off, which leaves no reminder days.
        vm.viewModelScope.launch(block = ToggleReminderDayCoroutine(vm, DayOfWeek.WEDNESDAY))
        await { alarms.scheduledAlarms.isEmpty() }
    }
}
