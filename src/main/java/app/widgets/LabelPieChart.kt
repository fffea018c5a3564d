/*
 * Draws each label's share of work minutes for today, this week or this month as an MPAndroidChart
 * pie inside an AndroidView. The caller holds the range: three toggles report a choice through
 * onRangeChange, and the new range comes back as a parameter. The data passes from WeeklyStats
 * through byLabel, then to sorted non-zero entries, PieEntry objects, and a PieData with one
 * colour per label. The same entries also build the chart's content description. The percent state
 * is shared by the chart's factory, its binder and that description, so all three agree on the
 * format.
 */
package app.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.breaks.StatsRange
import app.chart.MinuteValueFormatter
import app.chart.PieChartBinder
import app.chart.PieChartFactory
import app.chart.WeeklyStats
import app.sheet.StyledText
import app.ui.labels.labelName
import com.apps.adrcotfas.goodtime.R
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter

/** The work minutes of each label in [range] (DAYS today, WEEKS this week, MONTHS this month). */
fun WeeklyStats.byLabel(range: StatsRange): Map<String, Long> = when (range) {
    // The when is exhaustive over StatsRange, so a new range fails to compile here until it is
    // mapped.
    StatsRange.DAYS -> todayByLabel
    StatsRange.WEEKS -> weekByLabel
    StatsRange.MONTHS -> monthByLabel
}

/**
 * The pie chart of the work time per label in [range], with the range to choose; a tap on the
 * chart switches its values between percent and minutes.
 */
@Composable
fun LabelPieChart(stats: WeeklyStats, range: StatsRange, onRangeChange: (StatsRange) -> Unit, labelColors: Map<String, Long>, color: Long) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.stats_pie_chart), style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each toggle is highlighted when it matches the current range. A tap only reports the
            // choice; nothing changes until the caller passes a new range.
            StyledText(stringResource(R.string.stats_today), color, true, range == StatsRange.DAYS) { onRangeChange(StatsRange.DAYS) }
            StyledText(stringResource(R.string.stats_this_week), color, true, range == StatsRange.WEEKS) { onRangeChange(StatsRange.WEEKS) }
            StyledText(stringResource(R.string.stats_this_month), color, true, range == StatsRange.MONTHS) { onRangeChange(StatsRange.MONTHS) }
        }
        // Labels with zero minutes get no slice, and the rest run from largest to smallest. For
        // example, {A=30, B=0, C=50} becomes [C=50, A=30].
        val entries = stats.byLabel(range).entries.filter { it.value > 0 }.sortedByDescending { it.value }
        // With no positive entries, the chart is not built at all. return@Column leaves only the
        // title, the toggles and this message.
        if (entries.isEmpty()) {
            Text(stringResource(R.string.stats_no_sessions), Modifier.padding(vertical = 16.dp))
            return@Column
        }
        val names = entries.map { labelName(it.key) }
        // Keyed by list equality, so an equal list from a new stats object reuses the entries.
        val pieEntries = remember(entries, names) { entries.mapIndexed { i, e -> PieEntry(e.value.toFloat(), names[i]) } }
        val pieData = remember(pieEntries, labelColors) {
            PieData(PieDataSet(pieEntries, "").apply {
                // Colours follow the entry order. A label missing from labelColors falls back to
                // the color parameter, and the Long is read as a packed Compose colour, then
                // converted to ARGB for the chart.
                setColors(entries.map { Color((labelColors[it.key] ?: color).toULong()).toArgb() })
                setSliceSpace(2f)
            })
        }
        // Remembered without keys, so the percent or minutes choice survives range changes. It
        // starts as percent.
        val percent = remember { mutableStateOf(true) }
        // Text drawn on the chart's canvas is not in the semantics tree: the same labels go there.
        val sum = pieEntries.sumOf { it.value.toDouble() }.toFloat()
        val description = pieEntries.joinToString(", ") { entry ->
            val value = if (percent.value) {
                PercentFormatter().getFormattedValue(entry.value / sum * 100f, entry, 0, null)
            } else {
                MinuteValueFormatter().getFormattedValue(entry.value, entry, 0, null)
            }
            "${entry.label} $value"
        }
        // Theme colours are read during composition and passed to the chart, which cannot read the
        // Compose theme itself.
        val surface = MaterialTheme.colorScheme.surface.toArgb()
        val onSurface = MaterialTheme.colorScheme.onSurface.toArgb()
        // The factory creates the chart once. update runs again on recomposition and binds the
        // current pieData and percent state; testTag "pie" lets tests find the view.
        AndroidView(
            factory = PieChartFactory(surface, onSurface, percent),
            modifier = Modifier.fillMaxWidth().height(240.dp).testTag("pie").semantics { contentDescription = description },
            update = PieChartBinder(onSurface, pieData, percent),
        )
    }
}
