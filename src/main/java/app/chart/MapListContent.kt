package app.chart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.breaks.StatsRange
import app.data.SelectableItem
import app.sheet.LabeledRow
import app.ui.labels.labelName
import app.widgets.byLabel
import com.apps.adrcotfas.goodtime.R
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.minutes

/**
 * The pie chart's legend: each of [items] with its work time and share in [range]; a tap on a
 * label calls [onSelect] with its name (the screen then shows that label alone).
 */
@Composable
fun MapListContent(stats: WeeklyStats, range: StatsRange, onSelect: (String) -> Unit, labelColors: Map<String, Long>, items: List<SelectableItem>, color: Long) {
    val byLabel = stats.byLabel(range)
    // The sum covers every label in byLabel, including ones not in items, so the listed shares can
    // total under 100%.
    val sum = byLabel.values.sum()
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(stringResource(R.string.stats_per_label), style = MaterialTheme.typography.titleSmall)
        for (item in items) {
            val minutes = byLabel[item.key] ?: 0L
            // Shares are rounded one by one, so three equal labels show 33% each. A zero sum shows
            // 0% instead of dividing by zero.
            val share = if (sum > 0) (minutes * 100f / sum).roundToInt() else 0
            LabeledRow(
                Modifier.clickable { onSelect(item.key) },
                labelName(item.key),
                "${formatDuration(minutes.minutes)} · $share%",
                labelColors[item.key] ?: color,
            )
        }
    }
}
