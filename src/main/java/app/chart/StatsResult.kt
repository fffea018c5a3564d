package app.chart

import kotlinx.datetime.LocalDate

/**
 * What WeeklyStatsCalculator computes: the totals, the work per (shifted) day of the last year and
 * the work per clock hour (keys 0..23), both maps scaled to 0..1.
 */
data class StatsResult(
    val stats: WeeklyStats,
    val dailyTotals: Map<LocalDate, Float>,
    val hourHeatmap: Map<Int, Float>,
)
