/*
 * Draws a Vico column chart in which the map's values form one series and its keys, by position,
 * label the bottom axis. The model, the column style and the label formatter are each remembered
 * against their own inputs, so recomposition reuses them until those change.
 */
package app.sheet

import app.ui.compose.MultiAction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.VicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.core.cartesian.Zoom
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer
import com.patrykandpatrick.vico.core.common.Fill
import com.patrykandpatrick.vico.core.common.component.LineComponent

/**
 * One column per hour of [map] (in its order, values 0..1) with the hour below it; pinch zoom
 * widens the columns.
 */
@Composable
fun ProductiveHoursChart(map: Map<Int, Float>, spacing: Dp, barWidth: Dp, color: Color, timeFormatIs24Hour: Boolean) {
    // Kept in the map's iteration order, so column x is labelled hours[x].
    val hours = map.keys.toList()
    val model = remember(map) { CartesianChartModel(ColumnCartesianLayerModel.build { series(map.values.toList()) }) }
    val columns = remember(color, barWidth) {
        ColumnCartesianLayer.ColumnProvider.series(LineComponent(Fill(color.toArgb()), barWidth.value))
    }
    val hourLabels = remember(hours, timeFormatIs24Hour) {
        CartesianValueFormatter { _, x, _ ->
            val hour = hours.getOrElse(x.toInt()) { 0 }
            // In 12-hour form (hour + 11) % 12 + 1 gives 0 → "12a", 12 → "12p" and 15 → "3p".
            if (timeFormatIs24Hour) "$hour" else "${(hour + 11) % 12 + 1}${if (hour < 12) "a" else "p"}"
        }
    }
    // The accessibility description lists the hours whose value reaches 1, e.g. {9: 1.0, 10: 0.5}
    // gives "9:00", and is empty when none does.
    val busiest = map.filterValues { it >= 1f }.keys.joinToString(", ") { "$it:00" }
    // The zoom state is remembered without keys, so it lasts as long as this chart stays in
    // composition.
    CartesianChartHost(
        rememberCartesianChart(
            rememberColumnCartesianLayer(columnProvider = columns, columnCollectionSpacing = spacing),
            bottomAxis = HorizontalAxis.rememberBottom(valueFormatter = hourLabels),
        ),
        model,
        Modifier.fillMaxWidth().height(160.dp).semantics { contentDescription = busiest },
        rememberVicoScrollState(),
        remember { MultiAction(1, Zoom.Content, Zoom.max(Zoom.fixed(4f), Zoom.Content), true).invoke() as VicoZoomState },
    )
}
