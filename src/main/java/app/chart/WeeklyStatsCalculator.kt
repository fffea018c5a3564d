/*
 * Aggregates a list of sessions into figures for today, the current week, the current month and
 * all time. It also builds per-day totals for the last year and a weighted hour-of-day heatmap,
 * all based on a day start given in seconds after midnight. calculate first derives millisecond
 * thresholds from the current local time, then walks the sessions once. Work sessions add to
 * counts, per-label minute totals, daily totals and the heatmap, while break sessions only add to
 * break durations. Finally the daily totals and the heatmap are scaled into the range 0 to 1 and
 * returned.
 */
package app.chart

import clock.dayStartMillis
import clock.localNow
import java.time.DayOfWeek
import kotlin.math.max
import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import app.data.Session

class WeeklyStatsCalculator(
    private val sessions: List<Session>,
    private val startDay: DayOfWeek,
    private val dayStartSeconds: Int,
) {
    fun calculate(): StatsResult {
        // Sessions ending at or after this threshold count as today.
        val todayStart = dayStartMillis(dayStartSeconds)
        var today = localNow()
        // Before the day start, the logical day is still the previous date.
        if (today.time.toSecondOfDay() < dayStartSeconds) {
            today = LocalDateTime(today.date.minus(DatePeriod(days = 1)), today.time)
        }
        val zone = TimeZone.currentSystemDefault()
        // Walks back from the logical today to the most recent startDay, taking at most six steps.
        // For example, a Wednesday with a Monday start goes back two days.
        val weekStart = run {
            var candidate = today.date
            while (candidate.dayOfWeek != startDay) {
                candidate = candidate.minus(1, DateTimeUnit.DAY)
            }
            candidate
        }
        val weekStartDate = weekStart.atStartOfDayIn(zone)
        // The day start is added as seconds; for example, a dayStartSeconds of 7200 moves the week
        // threshold two hours past midnight.
        val weekThreshold = weekStartDate.plus(dayStartSeconds.toDuration(DurationUnit.SECONDS))
            .toLocalDateTime(zone)
            .toInstant(TimeZone.currentSystemDefault())
            .toEpochMilliseconds()

        // The month uses the same day-start shift, so just after midnight but before the day start
        // on the first of a month, the previous month is still current.
        var currentDate = localNow()
        if (currentDate.time.toSecondOfDay() < dayStartSeconds) {
            currentDate = LocalDateTime(currentDate.date.minus(DatePeriod(days = 1)), currentDate.time)
        }
        val monthStart = LocalDate(currentDate.date.year, currentDate.date.month, 1)
        val monthThreshold = monthStart.atStartOfDayIn(TimeZone.currentSystemDefault())
            .plus(dayStartSeconds.toDuration(DurationUnit.SECONDS))
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .toInstant(TimeZone.currentSystemDefault())
            .toEpochMilliseconds()

        // Per-label minute totals, whose insertion order follows the reversed session list.
        val todayByLabel = LinkedHashMap<String, Long>()
        val weekByLabel = LinkedHashMap<String, Long>()
        val monthByLabel = LinkedHashMap<String, Long>()
        val totalByLabel = LinkedHashMap<String, Long>()
        // The one-year window is measured from the unshifted current date at local midnight.
        val yearAgo = localNow().date.minus(DatePeriod(years = 1))
        val dailyTotals = LinkedHashMap<LocalDate, Float>()
        val heatmap = LinkedHashMap<Int, Float>()
        // Every hour of the day gets an entry, so hours with no work still appear as 0.
        repeat(24) { hour -> heatmap[hour] = 0f }
        val yearAgoTs = yearAgo.atStartOfDayIn(TimeZone.currentSystemDefault()).toEpochMilliseconds()

        var todayCount = 0L
        var todayDuration = 0L
        var todayBreak = 0L
        var weekCount = 0L
        var weekDuration = 0L
        var weekBreak = 0L
        var monthCount = 0L
        var monthDuration = 0L
        var monthBreak = 0L
        var overallCount = 0L
        var overallDuration = 0L
        var overallBreak = 0L
        // Starting at 1 keeps the later division of daily totals away from zero when no work falls
        // in the last year.
        var maxDailyTime = 1f

        // Sessions are visited in reverse of the given order, which only affects the order in
        // which keys enter the maps.
        for (session in sessions.reversed()) {
            val endedAt = session.timestamp
            val endDate = Instant.fromEpochMilliseconds(endedAt)
                .toLocalDateTime(TimeZone.currentSystemDefault())
            // Shifting by the day start makes sessions before it count for the previous day
            val shiftedAt = endedAt - dayStartSeconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
            val shiftedDate = Instant.fromEpochMilliseconds(shiftedAt)
                .toLocalDateTime(TimeZone.currentSystemDefault())
            val slice = SessionSlice(
                name = session.label,
                endTs = endedAt,
                endDate = endDate,
                shiftedDate = shiftedDate,
                duration = session.duration,
                isWork = session.isWork,
            )
            // Daily totals are keyed by the shifted date, while the heatmap below uses unshifted
            // clock hours.
            val day = slice.shiftedDate.date
            if (slice.isWork) {
                // Age is counted from the start of today, so a session that ended later has a
                // negative age and gets the full weight of 1.
                val ageMillis = todayStart - slice.endTs
                if (slice.endTs >= yearAgoTs) {
                    dailyTotals[day] = (dailyTotals[day] ?: 0f) + slice.duration
                    maxDailyTime = max(maxDailyTime, dailyTotals[day] ?: 0f)
                    // Older sessions weigh less, down to nothing after a year
                    val weight = (365 - ageMillis.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.DAYS))
                        .coerceIn(0L, 365L) / 365f
                    val sliceZone = TimeZone.currentSystemDefault()
                    val minutesByHour = LinkedHashMap<Int, Long>()
                    // The cursor starts at the end time minus the duration.
                    var cursor = slice.endDate.toInstant(sliceZone)
                        .plus(-slice.duration.toDuration(DurationUnit.MINUTES))
                        .toLocalDateTime(sliceZone)
                    var remaining = slice.duration
                    // Spread the session's minutes over the clock hours it covered
                    while (remaining > 0L) {
                        val hour = cursor.hour
                        // Each step fills at most the rest of the current clock hour. For example,
                        // a 50-minute session starting at 9:40 puts 20 minutes in hour 9 and 30
                        // minutes in hour 10.
                        val minutes = min(remaining, (60 - cursor.minute).toLong())
                        minutesByHour[hour] = (minutesByHour[hour] ?: 0L) + minutes
                        remaining -= minutes
                        cursor = cursor.toInstant(sliceZone)
                            .plus(minutes.toDuration(DurationUnit.MINUTES))
                            .toLocalDateTime(sliceZone)
                    }
                    for ((hour, minutes) in minutesByHour) {
                        heatmap[hour] = minutes * weight + (heatmap[hour] ?: 0f)
                    }
                }
                val key = slice.name
                // The thresholds are inclusive and independent, so a session from today also
                // counts toward the week, month and overall figures.
                if (slice.endTs >= todayStart) {
                    todayDuration += slice.duration
                    todayByLabel[key] = (todayByLabel[key] ?: 0L) + slice.duration
                    todayCount++
                }
                if (slice.endTs >= weekThreshold) {
                    weekDuration += slice.duration
                    weekByLabel[key] = (weekByLabel[key] ?: 0L) + slice.duration
                    weekCount++
                }
                if (slice.endTs >= monthThreshold) {
                    monthDuration += slice.duration
                    monthByLabel[key] = (monthByLabel[key] ?: 0L) + slice.duration
                    monthCount++
                }
                overallDuration += slice.duration
                totalByLabel[key] = (totalByLabel[key] ?: 0L) + slice.duration
                overallCount++
            } else {
                // Break sessions only add durations: they get no count, no label entry and no
                // place in the daily totals or the heatmap.
                if (slice.endTs >= todayStart) todayBreak += slice.duration
                if (slice.endTs >= weekThreshold) weekBreak += slice.duration
                if (slice.endTs >= monthThreshold) monthBreak += slice.duration
                overallBreak += slice.duration
            }
        }
        // Each day becomes its share of the busiest day. Replacing the values of existing keys
        // leaves the map's size unchanged during iteration.
        for (entry in dailyTotals.entries) {
            dailyTotals[entry.key] = (entry.value / maxDailyTime).coerceIn(0f, 1f)
        }

        // Falls back to 1 when there is no work time (a maximum of 0), so nothing is divided by zero.
        val maxHourlyValue = heatmap.values.maxOrNull()?.takeIf { it > 0f } ?: 1f
        // With a busiest weighted hour of 120, an hour holding 30 becomes 0.25.
        for (entry in heatmap.entries) {
            heatmap[entry.key] = (entry.value / maxHourlyValue).coerceIn(0f, 1f)
        }
        // The label maps are returned as copies, while the daily totals and heatmap maps are
        // passed on as built.
        return StatsResult(
            WeeklyStats(
                todayByLabel.toMap(),
                todayCount,
                todayDuration,
                todayBreak,
                weekByLabel.toMap(),
                weekCount,
                weekDuration,
                weekBreak,
                monthByLabel.toMap(),
                monthCount,
                monthDuration,
                monthBreak,
                totalByLabel.toMap(),
                overallCount,
                overallDuration,
                overallBreak,
            ),
            dailyTotals,
            heatmap,
        )
    }
}
