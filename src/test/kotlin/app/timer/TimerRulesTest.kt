/*
 * Exercises TimerManager from Koin with no screen shown. The tests change labels and settings
 * through SessionRepository, SettingsStore and the settings actions, wait with until for the timer
 * state to pick them up, and move time with the paused main looper. state reads timerState's
 * current value on every access. The cases covered are a count-up profile and the break budget it
 * earns, the long break after four work sessions, auto-start with do not disturb and the alert
 * vibration, and a label's own profile.
 */
package app.timer

import android.app.NotificationManager
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.breaks.SettingsStore
import app.data.Label
import app.navigation.AppNavHostBuilder
import app.refresh.SettingsActions
import app.refresh.SettingsViewModel
import app.session.SessionRepository
import app.torch.VibrationController
import app.usecase.ActiveBreakUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TimerRulesTest {
    private val koin = GlobalContext.get()
    private val timer = koin.get<TimerManager>()
    private val state get() = timer.timerState.value

    /**
     * Moves the looper clock and runs what falls due; that is how the timer's ticks and session
     * ends happen in these tests.
     */
    private fun minutes(n: Long) = ShadowLooper.idleMainLooper(n, TimeUnit.MINUTES)

    private fun until(condition: () -> Boolean) {
        // At most 500 rounds of about 10 ms. The condition is checked before the first idle, so
        // one that already holds returns at once.
        repeat(500) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        error("condition not met")
    }

    @Test fun countUpCountsElapsedTimeAndEarnsABreakBudgetByTheRatio() {
        runBlocking {
            koin.get<SessionRepository>().persistLabelName(Label(Label.DEFAULT_NAME))
            // A count-up profile with workBreakRatio 3 on the default label. The timer applies it
            // asynchronously, hence the wait on isCountdown.
            koin.get<SessionRepository>().updateLabel(Label.DEFAULT_NAME, Label(Label.DEFAULT_NAME, options = TimerProfile(isCountdown = false, workBreakRatio = 3)))
        }
        until { !state.timerProfile.isCountdown }
        timer.start()
        minutes(30)
        assertEquals(ClockTime(0, 30, 0), state.time)
        timer.reset()
        val budget = koin.get<ActiveBreakUseCase>().availableMillis()
        // 30 minutes of work at ratio 3 earn 10 minutes of break, 600 000 ms; the lower bound
        // allows up to a second less.
        assertTrue(budget in 599_000..600_000)
        // The break starts only once the stored budget equals the use case's, so it counts down
        // the earned 10 minutes.
        until { runBlocking { koin.get<SettingsStore>().budget.first() } == koin.get<ActiveBreakUseCase>().budget }
        timer.start(TimerType.BREAK)
        assertEquals(TimerType.BREAK to ClockTime(0, 10, 0), state.type to state.time)
        minutes(10)
        // When the 10 minutes run out, the timer is back on WORK and stays FINISHED.
        assertEquals(TimerType.WORK to TimerRunState.FINISHED, state.type to state.runState)
    }

    @Test fun theBreakAfterTheFourthWorkSessionIsLongAndStartsTheStreakOver() {
        for (session in 1..4) {
            timer.start()
            minutes(25)
            assertEquals(if (session < 4) TimerType.BREAK else TimerType.LONG_BREAK, state.type)
            timer.start()
            minutes(if (session < 4) 5 else 15)
            assertEquals(TimerType.WORK, state.type)
        }
        // After the long break the streak is back to zero.
        assertEquals(0, koin.get<ActiveBreakUseCase>().streak.streak)
    }

    @Test fun autoStartRunsTheNextSessionAndDoNotDisturbHoldsOnlyDuringWork() {
        val settings = koin.get<SettingsViewModel>()
        SettingsActions(settings, 3).invoke(true)
        SettingsActions(settings, 4).invoke(true)
        SettingsActions(settings, 5).invoke(true)
        AppNavHostBuilder(settings, null, mutableStateOf(true), mutableStateOf(false), 2).invoke(true)
        val notifications = koin.get<Context>().getSystemService(NotificationManager::class.java)!!
        // Android lets an app change the interruption filter only with notification policy access,
        // so it is granted before the session starts.
        shadowOf(notifications).setNotificationPolicyAccessGranted(true)
        // The filter from before the session, which must come back when work ends and after reset.
        val before = notifications.currentInterruptionFilter
        val vibrator = shadowOf(koin.get<VibrationController>().vibrator)
        // Starts only once the timer's settings and the vibration controller have picked up the
        // changed settings.
        until { timer.general.value.run { autoStartWork && autoStartBreak && uiSettings.doNotDisturb } && koin.get<VibrationController>().settings.strength > 0 }
        timer.start()
        // During work, do not disturb holds as priority-only interruptions.
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, notifications.currentInterruptionFilter)
        minutes(25)
        assertEquals(listOf(TimerType.BREAK, TimerRunState.RUNNING, before), listOf(state.type, state.runState, notifications.currentInterruptionFilter))
        // The finished work's alert goes on into the break that started by itself.
        until { vibrator.isVibrating }
        val workAlert = vibrator.vibrationAttributesFromLastVibration
        // Half a second of real time; the work alert still vibrating afterwards shows it lasts
        // into the break.
        Thread.sleep(500)
        assertTrue(vibrator.isVibrating)
        minutes(5)
        // When the break ends, the next work session starts by itself and do not disturb is on
        // again.
        assertEquals(listOf(TimerType.WORK, TimerRunState.RUNNING, NotificationManager.INTERRUPTION_FILTER_PRIORITY), listOf(state.type, state.runState, notifications.currentInterruptionFilter))
        timer.reset()
        assertEquals(before, notifications.currentInterruptionFilter)
        // The break's alert came, and the stop ended it.
        until { vibrator.vibrationAttributesFromLastVibration !== workAlert && !vibrator.isVibrating }
    }

    @Test fun theActiveLabelsOwnProfileReachesTheTimerAndTheLabelStays() {
        runBlocking {
            val own = Label("Work", useDefaultTimeProfile = false, options = TimerProfile(workDuration = 10))
            koin.get<SessionRepository>().insertLabel(own, listOf("Work" to 0L))
            koin.get<SettingsStore>().saveActiveLabel("Work")
        }
        until { state.timerProfile.workDuration == 10 }
        assertEquals("Work", state.label)
    }
}
