/*
 * Checks the per-label totals that ChartViewModel computes from sessions stored in the repository.
 * The clock and the time zone are fixed so that today, this week and this month are predictable.
 * systemClock is a global shared with the code under test, so @After restores it together with the
 * default zone. Sessions go straight into the DAO, then the test waits until the view model's
 * state has counted them all.
 */
package app.chart

import android.os.Looper
import app.data.Label
import app.session.SessionEntity
import app.session.SessionRepository
import clock.systemClock
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatsJobTest {
    private val zone = TimeZone.getDefault()

    @After fun realClockAndZone() {
        systemClock = Clock.System
        TimeZone.setDefault(zone)
    }

    @Test fun sessionsInTheRepositoryGiveTheTotalsPerLabel() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // Wednesday 13 March; weeks start on Monday (the stored default).
        systemClock = object : Clock {
            override fun now() = Instant.parse("2024-03-13T15:00:00Z")
        }
        val repository = GlobalContext.get().get<SessionRepository>()
        // Inserts one session through the DAO, with 0 as its id and the end time in epoch
        // milliseconds.
        fun add(label: String, end: String, minutes: Long, isWork: Boolean = true) = runBlocking {
            repository.sessionDao.insert(SessionEntity(0, Instant.parse(end).toEpochMilliseconds(), minutes, 0, label, "", isWork, false))
        }
        runBlocking { repository.insertLabel(Label("Work"), listOf("Work" to 0L)); repository.insertLabel(Label("Study"), listOf("Study" to 1L)) }
        add("Work", "2024-03-13T14:00:00Z", 25)
        add("Work", "2024-03-13T14:30:00Z", 5, isWork = false)
        add("Study", "2024-03-12T10:00:00Z", 30)
        add("Study", "2024-03-02T10:00:00Z", 40)
        add("Work", "2024-02-20T10:00:00Z", 50)

        val viewModel = GlobalContext.get().get<ChartViewModel>()
        // Five sessions are inserted but one is a break, so a count of 4 means every work session
        // has been loaded.
        val stats = await { viewModel.uiState.value.stats?.stats?.takeIf { it.totalCount == 4L } }
        // With weeks starting Monday 11 March: today holds Work 25; the week adds Study 30 from
        // the 12th; the month adds Study 40 from the 2nd, making 70; the total adds Work 50 from
        // 20 February, making 75; today's break is 5.
        assertEquals(
            listOf(mapOf("Work" to 25L), mapOf("Work" to 25L, "Study" to 30L), mapOf("Work" to 25L, "Study" to 70L), mapOf("Work" to 75L, "Study" to 70L), 5L),
            listOf(stats.todayByLabel, stats.weekByLabel, stats.monthByLabel, stats.totalByLabel, stats.todayBreak),
        )
    }

    /**
     * Idles the main looper before each read, returns the first non-null value, sleeps 20 ms
     * between tries and gives up after 10 seconds.
     */
    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
