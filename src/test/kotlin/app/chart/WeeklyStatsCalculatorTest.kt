/*
 * Unit tests for WeeklyStatsCalculator, with the global systemClock pinned by at() and the default
 * zone set to UTC. They cover the logical day when the day starts after midnight, the one-year
 * window of the daily map, and the empty hour heatmap.
 */
package app.chart

import app.data.Session
import clock.systemClock
import java.time.DayOfWeek
import java.util.TimeZone
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class WeeklyStatsCalculatorTest {
    @Before fun utc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    private val zone = TimeZone.getDefault()

    @After fun realClockAndZone() {
        systemClock = Clock.System
        TimeZone.setDefault(zone)
    }

    private fun at(iso: String) {
        systemClock = object : Clock {
            override fun now() = Instant.parse(iso)
        }
    }

    private fun work(end: String, minutes: Long) = Session(timestamp = Instant.parse(end).toEpochMilliseconds(), duration = minutes, label = "A")

    @Test fun beforeTheDayStartTodayIsStillYesterdayForTheWeekAndTheMonth() {
        // Friday 1 March 00:30 with the day starting at 02:00: the logical day is Thursday 29 February.
        at("2024-03-01T00:30:00Z")
        // Friday starts the week and 7200 seconds (02:00) starts the day. The logical today is
        // therefore Thursday 29 February, the week is Friday 23 to Thursday 29 February, and the
        // month is February. The 12:00 session falls in all three.
        val stats = WeeklyStatsCalculator(listOf(work("2024-02-29T12:00:00Z", 30)), DayOfWeek.FRIDAY, 7200).calculate().stats
        assertEquals(listOf(mapOf("A" to 30L), mapOf("A" to 30L), mapOf("A" to 30L)), listOf(stats.todayByLabel, stats.weekByLabel, stats.monthByLabel))
    }

    @Test fun onlyTheLastYearGoesIntoTheDayMapAndNoWorkGivesZeroHours() {
        at("2024-03-13T15:00:00Z")
        // The 600-minute session from February 2023 is more than a year before 13 March 2024, so
        // it must leave no entry in dailyTotals.
        val result = WeeklyStatsCalculator(listOf(work("2024-03-13T10:00:00Z", 30), work("2023-02-01T10:00:00Z", 600)), DayOfWeek.MONDAY, 0).calculate()
        assertEquals(mapOf(LocalDate(2024, 3, 13) to 1f), result.dailyTotals)
        // With no sessions, all 24 hourly buckets must exist and hold 0.
        assertEquals(List(24) { 0f }, WeeklyStatsCalculator(emptyList(), DayOfWeek.MONDAY, 0).calculate().hourHeatmap.values.toList())
    }
}
