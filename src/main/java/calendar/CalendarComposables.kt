/*
 * Draws a year's day heatmap from CalendarModel. Each column is one week starting on
 * firstDayOfWeek, each row is a weekday, and a day's value sets its cell's alpha. A fixed canvas
 * on the left labels three weekday rows. A horizontally scrolling canvas on the right draws the
 * month names and the cells. The first column starts on the firstDayOfWeek on or before the date
 * one year before endDate. Cells outside that year up to endDate are left blank. JvmName sets the
 * name of the generated file class.
 */
@file:JvmName("CalendarComposables")

package calendar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import app.chart.CalendarModel
import com.apps.adrcotfas.goodtime.R
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.daysUntil
import kotlinx.datetime.minus
import kotlinx.datetime.plus

/**
 * The day heatmap of the year up to [CalendarModel.endDate]: one column per week (starting on the
 * model's first weekday), one cell per day, darker the more was worked that day.
 */
@Composable
fun calendarContent(model: CalendarModel) {
    val yearAgo = model.endDate.minus(DatePeriod(years = 1))
    // Steps back one day at a time, at most six steps. If yearAgo is a Wednesday and the week
    // starts on Monday, start is the Monday two days earlier.
    val start = remember(model) {
        var day = yearAgo
        while (day.dayOfWeek != model.firstDayOfWeek) day = day.minus(1, DateTimeUnit.DAY)
        day
    }
    // The day offset divided by 7 gives endDate's column, and one more gives the column count. An
    // offset of 371 days puts endDate in column 53, so there are 54 columns.
    val weeks = start.daysUntil(model.endDate) / 7 + 1
    // Rotates the names so that row 0 is firstDayOfWeek. If it sits at index 6, it comes first and
    // the six before it follow. It must be in the list, because indexOf gives -1 otherwise and
    // drop rejects a negative count.
    val weekdays = CalendarNames.daysOfWeek.let { names ->
        val first = names.indexOf(model.firstDayOfWeek)
        names.drop(first) + names.take(first)
    }
    val measurer = rememberTextMeasurer()
    val labelStyle = MaterialTheme.typography.labelSmall.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
    val empty = MaterialTheme.colorScheme.surfaceVariant
    // model.color is read as a packed Compose colour.
    val base = Color(model.color.toULong())
    val worked = model.days.count { (day, value) -> value > 0f && day >= yearAgo }
    val cell = 12.dp
    val gap = 2.dp
    val labelWidth = 32.dp
    val header = 16.dp
    val description = stringResource(R.string.stats_days_worked, worked)
    // The two canvases merge into one node whose description is the count of days worked.
    Row(Modifier.padding(horizontal = 16.dp).semantics(mergeDescendants = true) { contentDescription = description }) {
        Canvas(Modifier.width(labelWidth).height(header + (cell + gap) * 7)) {
            val step = (cell + gap).toPx()
            // Only the first, third and fifth rows get a name, and each name sits at the same y as
            // its row of cells.
            for (row in listOf(0, 2, 4)) {
                val name = weekdays[row].getDisplayName(TextStyle.SHORT, Locale.getDefault())
                drawText(measurer, name, Offset(0f, header.toPx() + row * step), labelStyle, softWrap = false, maxLines = 1)
            }
        }
        // ScrollState clamps the initial Int.MAX_VALUE to its maximum, so the view opens scrolled
        // to the newest weeks.
        Row(Modifier.horizontalScroll(rememberScrollState(Int.MAX_VALUE))) {
            // The last column keeps room for a month name that begins there.
            Canvas(Modifier.width((cell + gap) * weeks + labelWidth).height(header + (cell + gap) * 7)) {
                val step = (cell + gap).toPx()
                val top = header.toPx()
                var lastMonth = -1
                for (week in 0 until weeks) {
                    val weekStart = start.plus(week * 7, DateTimeUnit.DAY)
                    // A month name is drawn where a column's first day falls in a new month.
                    // lastMonth starts at -1, so the first column is always named. monthNumber
                    // runs from 1 to 12, hence the minus one.
                    if (weekStart.monthNumber != lastMonth) {
                        lastMonth = weekStart.monthNumber
                        val name = CalendarNames.monthsOfYear[lastMonth - 1].getDisplayName(TextStyle.SHORT, Locale.getDefault())
                        drawText(measurer, name, Offset(week * step, 0f), labelStyle, softWrap = false, maxLines = 1)
                    }
                    for (row in 0 until 7) {
                        val day = weekStart.plus(row, DateTimeUnit.DAY)
                        // Padding days before yearAgo and days after endDate get no cell at all,
                        // not even the empty colour.
                        if (day < yearAgo || day > model.endDate) continue
                        val value = model.days[day] ?: 0f
                        // Days with no entry or a zero value use surfaceVariant. Otherwise alpha
                        // is 0.25 + 0.75 × value, so a value of 1 is fully opaque and a value of
                        // 0.2 gives 0.4.
                        drawRoundRect(
                            color = if (value > 0f) base.copy(alpha = 0.25f + 0.75f * value) else empty,
                            topLeft = Offset(week * step, top + row * step),
                            size = Size(cell.toPx(), cell.toPx()),
                            cornerRadius = CornerRadius(2.dp.toPx()),
                        )
                    }
                }
            }
        }
    }
}
