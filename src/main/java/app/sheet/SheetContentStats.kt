/*
 * Renders the statistics overview as rows of coloured dots and text. StatsOverview builds one
 * Period per time span from WeeklyStats. For each span it writes a header row with the work total
 * and the break total, then one indented row per label. The choice between duration and sessions
 * belongs to the caller and arrives as kind; the chips only report a new choice through
 * onKindChange. Colours arrive as packed Long values, and each row unpacks them into a Compose
 * Color.
 */
@file:JvmMultifileClass
@file:JvmName("SheetContentKt")

package app.sheet

import app.ui.labels.labelName
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.breaks.StatsType
import app.chart.WeeklyStats
import app.chart.formatDuration
import com.apps.adrcotfas.goodtime.R
import kotlin.time.Duration.Companion.minutes

// Part of the SheetContentKt facade (the main screen's SheetContent is another part of it).

/** A row: a dot in [color], [title], and [subtitle] at the end. */
@Composable
fun LabeledRow(modifier: Modifier, title: String, subtitle: String, color: Long) {
    // The Long is reinterpreted as the packed ULong of a Compose Color, so a colour whose value is
    // negative as a Long still decodes to the same colour.
    Row(modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(10.dp).background(Color(color.toULong()), CircleShape))
        Spacer(Modifier.width(8.dp))
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text(subtitle, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The overview: for today, the week, the month and in total, the work time (or the number of
 * sessions, after [kind]) with the break time, and the work time of each label.
 */
@Composable
fun StatsOverview(stats: WeeklyStats, labelColors: Map<String, Long>, kind: StatsType, onKindChange: (StatsType) -> Unit, color: Long) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.stats_overview), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            // Only the chip that matches kind is shown selected. A tap only calls onKindChange, so
            // the view changes once the caller passes the new kind back.
            StyledText(stringResource(R.string.stats_duration), color, true, kind == StatsType.DURATION) { onKindChange(StatsType.DURATION) }
            StyledText(stringResource(R.string.stats_sessions), color, true, kind == StatsType.SESSIONS) { onKindChange(StatsType.SESSIONS) }
        }
        // Four spans in a fixed order: today, week, month and total. Each span carries its
        // per-label minutes, session count, work minutes and break minutes.
        val periods = listOf(
            Period(R.string.stats_today, stats.todayByLabel, stats.todayCount, stats.todayDuration, stats.todayBreak),
            Period(R.string.stats_this_week, stats.weekByLabel, stats.weekCount, stats.weekDuration, stats.weekBreak),
            Period(R.string.stats_this_month, stats.monthByLabel, stats.monthCount, stats.monthDuration, stats.monthBreak),
            Period(R.string.stats_total, stats.totalByLabel, stats.totalCount, stats.totalDuration, stats.totalBreak),
        )
        for (period in periods) {
            // With SESSIONS the header shows the session count; otherwise it shows the work
            // minutes, converted to a Duration and formatted. The break total is shown in both
            // modes.
            val work = if (kind == StatsType.SESSIONS) {
                stringResource(R.string.stats_session_count, period.count)
            } else {
                formatDuration(period.duration.minutes)
            }
            LabeledRow(Modifier.padding(top = 8.dp), stringResource(period.title), stringResource(R.string.stats_with_breaks, work, formatDuration(period.breaks.minutes)), color)
            // Labels are ordered by minutes, largest first: {A=30, B=90} gives B, then A. The sort
            // is stable, so ties keep the map's order. A label missing from labelColors falls back
            // to the overview colour.
            for ((label, minutes) in period.byLabel.entries.sortedByDescending { it.value }) {
                LabeledRow(Modifier.padding(start = 18.dp), labelName(label), formatDuration(minutes.minutes), labelColors[label] ?: color)
            }
        }
    }
}

/**
 * title is a string resource id; duration, breaks and the byLabel values are read as minutes.
 */
private class Period(val title: Int, val byLabel: Map<String, Long>, val count: Long, val duration: Long, val breaks: Long)
