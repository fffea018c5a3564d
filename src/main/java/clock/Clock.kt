package clock

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/** The wall clock the statistics read; a test may set another. */
var systemClock: Clock = Clock.System

/** Now, in the system time zone. */
fun localNow(): LocalDateTime = systemClock.now().toLocalDateTime(TimeZone.currentSystemDefault())

/**
 * Epoch millis at which the logical today began: today at [dayStartSeconds] past midnight, or
 * yesterday at that time while now is before it.
 */
fun dayStartMillis(dayStartSeconds: Int): Long {
    val now = localNow()
    // With dayStartSeconds 14_400, 02:30 is still yesterday's logical day, so this gives yesterday
    // at 04:00.
    val date = if (now.time.toSecondOfDay() < dayStartSeconds) now.date.minus(1, DateTimeUnit.DAY) else now.date
    // LocalTime.fromSecondOfDay throws for values outside 0..86_399.
    return LocalDateTime(date, LocalTime.fromSecondOfDay(dayStartSeconds))
        .toInstant(TimeZone.currentSystemDefault())
        .toEpochMilliseconds()
}
