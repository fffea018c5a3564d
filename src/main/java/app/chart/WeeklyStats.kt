package app.chart

/** Work minutes per label, session counts, work and break minutes for today, the week, the month and in total. */
data class WeeklyStats(
    val todayByLabel: Map<String, Long> = emptyMap(),
    val todayCount: Long = 0,
    val todayDuration: Long = 0,
    val todayBreak: Long = 0,
    val weekByLabel: Map<String, Long> = emptyMap(),
    val weekCount: Long = 0,
    val weekDuration: Long = 0,
    val weekBreak: Long = 0,
    val monthByLabel: Map<String, Long> = emptyMap(),
    val monthCount: Long = 0,
    val monthDuration: Long = 0,
    val monthBreak: Long = 0,
    val totalByLabel: Map<String, Long> = emptyMap(),
    val totalCount: Long = 0,
    val totalDuration: Long = 0,
    val totalBreak: Long = 0,
)
