/*
 * Drives StatsScreen end to end against real repository data, with a fixed clock and UTC, native
 * graphics and a fixed 411 × 891 dp screen. It seeds a 30-minute Read session and a 25-minute Code
 * session. It checks the four summary lines, the pie chart's percent and duration descriptions,
 * the newest-first history, an edit that turns one session into a break, and the label filter.
 * Each step starts from the totals the step before left behind.
 */
package app.datetime

import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertContentDescriptionEquals
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import app.data.Label
import app.session.SessionEntity
import app.session.SessionRepository
import clock.systemClock
import com.apps.adrcotfas.goodtime.MainActivity
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StatsScreenTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private val zone = TimeZone.getDefault()

    @After fun realClockAndZone() {
        systemClock = Clock.System
        TimeZone.setDefault(zone)
    }

    @Test fun piePercentHistoryEditAndFilterKeepOneLabel() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        systemClock = object : Clock {
            override fun now() = Instant.parse("2024-03-13T15:00:00Z")
        }
        val repository = GlobalContext.get().get<SessionRepository>()
        runBlocking {
            repository.insertLabel(Label("Code"), listOf("Code" to 0L))
            repository.insertLabel(Label("Read"), listOf("Read" to 1L))
            // Read runs 30 minutes ending at 13:00 and Code runs 25 minutes ending at 14:00, both
            // as work: 55 minutes in total.
            repository.sessionDao.insert(SessionEntity(0, Instant.parse("2024-03-13T13:00:00Z").toEpochMilliseconds(), 30, 0, "Read", "", true, false))
            repository.sessionDao.insert(SessionEntity(0, Instant.parse("2024-03-13T14:00:00Z").toEpochMilliseconds(), 25, 0, "Code", "", true, false))
        }
        rule.runOnUiThread { rule.activity.setContent { StatsScreen {} } }
        // Waits up to 10 seconds for any node with exactly this text.
        fun waitFor(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

        // Today, week, month and total all hold the two sessions.
        waitFor("55m · breaks 0m")
        rule.onAllNodesWithText("55m · breaks 0m").assertCountEquals(4)
        // The single scrollable list, used to bring off-screen items into view.
        val list = rule.onNode(hasScrollToIndexAction())
        list.performScrollToNode(hasTestTag("pie"))
        // 30 of 55 minutes is 54.5 % and 25 of 55 is 45.5 %. Tapping the pie switches its
        // description to durations.
        rule.onNodeWithTag("pie").assertContentDescriptionEquals("Read 54.5 %, Code 45.5 %").performClick()
        rule.onNodeWithTag("pie").assertContentDescriptionEquals("Read 30m, Code 25m")

        // The history is newest first; editing the first session into a break changes the totals.
        list.performScrollToNode(hasText("2024-03-13 13:00", substring = true))
        // Collects the history rows from 13 March and checks that the 14:00 row comes before the
        // 13:00 row. On failure, the message is the list of rows.
        rule.onAllNodesWithText("2024-03-13 1", substring = true).fetchSemanticsNodes().map { it.config.toString() }
            .let { check(it.indexOfFirst { t -> "14:00" in t } < it.indexOfFirst { t -> "13:00" in t }) { it } }
        rule.onNodeWithText("2024-03-13 14:00").performClick()
        // The 25-minute Code session becomes 50 minutes. Tapping Work inside the dialog makes it a
        // break, so work drops to Read's 30m and breaks become 50m.
        rule.onNodeWithText("25").performTextReplacement("50")
        // hasAnyAncestor(isDialog()) keeps the match inside the edit dialog and skips nodes with
        // the same text elsewhere on screen.
        rule.onNode(hasText("Work") and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("Save").performClick()
        // Scrolls back up so the summary lines are composed again before the wait.
        list.performScrollToNode(hasText("Overview"))
        waitFor("30m · breaks 50m")

        // Unselecting every label leaves the last one selected: the statistics show Code alone.
        rule.onNodeWithContentDescription("Filter labels").performClick()
        for (label in listOf("Default", "Read", "Code")) rule.onNode(hasText(label) and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("Apply").performClick()
        // Code's only session is now the 50-minute break, so filtering to Code alone gives 0m of
        // work and 50m of breaks in all four summaries.
        waitFor("0m · breaks 50m")
        rule.onAllNodesWithText("0m · breaks 50m").assertCountEquals(4)
    }
}
