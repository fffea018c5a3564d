package app.chart

import kotlinx.datetime.LocalDateTime

/** One session as WeeklyStatsCalculator reads it; [endTs] and [endDate] are when the session ended. */
data class SessionSlice(
    val name: String,
    val endTs: Long,
    val endDate: LocalDateTime,
    val shiftedDate: LocalDateTime,
    val duration: Long,
    val isWork: Boolean,
)
