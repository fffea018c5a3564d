/*
 * Runs one work session through the timer screen, moving the main looper's clock forward in whole
 * minutes, then reads the recorded session back from SessionRepository.
 */
package app.timer

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.data.Label
import app.session.SessionRepository
import com.apps.adrcotfas.goodtime.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TimerJobTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun minutes(n: Long) {
        // Advances the paused looper's clock and runs every task that falls due, then lets Compose
        // catch up.
        ShadowLooper.idleMainLooper(n, TimeUnit.MINUTES)
        rule.waitForIdle()
    }

    @Test fun aTapStartsTheCountdownAndTheFinishedWorkIsRecordedAndLeadsToItsBreak() {
        rule.onNodeWithText("Start").performClick()
        minutes(1)
        // One minute off 25:00 leaves 24:00.
        rule.onNodeWithText("24:00").assertIsDisplayed()
        rule.onNodeWithText("Pause").performClick()
        rule.onNodeWithText("Work · Paused").assertIsDisplayed()
        // These ten paused minutes do not count. After resuming, 24 more minutes complete the 25
        // minutes of work (1 + 24) and move on to the 5-minute break.
        minutes(10)
        rule.onNodeWithText("Resume").performClick()
        minutes(24)
        rule.onNodeWithText("05:00").assertIsDisplayed()
        rule.onNodeWithText("Break").assertIsDisplayed()
        val repository = GlobalContext.get().get<SessionRepository>()
        val sessions = { runBlocking { repository.observeSessions(listOf(Label.DEFAULT_NAME), true).first() } }
        rule.waitUntil(5_000) { sessions().isNotEmpty() }
        // The recorded session is one 25-minute work session with one interruption, the pause.
        assertEquals(listOf(Triple(25L, 1L, true)), sessions().map { Triple(it.duration, it.interruptions, it.isWork) })
    }
}
