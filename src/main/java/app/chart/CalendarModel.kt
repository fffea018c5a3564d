package app.chart

import java.time.DayOfWeek
import kotlinx.datetime.LocalDate

/**
 * The day heatmap of the last year: work per day scaled to 0..1 ([days]), the weekday that starts
 * a week, the last day shown and the colour (a packed Compose Color).
 */
data class CalendarModel(
    val days: Map<LocalDate, Float>,
    val firstDayOfWeek: DayOfWeek,
    val endDate: LocalDate,
    val color: Long,
)
