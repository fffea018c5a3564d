package app.chart

import kotlinx.datetime.LocalDateTime

/** One session as WeeklyStatsCalculator reads it; [startTs] and [startDate] are the session's end time. */
data class SessionSlice(
    val name: String,
    val startTs: Long,
    val startDate: LocalDateTime,
    val shiftedDate: LocalDateTime,
    val duration: Long,
    val isWork: Boolean,
)
