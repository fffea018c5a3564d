/*
 * Builds a new pie chart from a context, set up as a rotatable ring with a wide hole, no legend,
 * no description, no tap highlighting and an empty no-data text.
 */
package app.chart

import android.content.Context
import androidx.compose.runtime.MutableState
import com.github.mikephil.charting.charts.PieChart

class PieChartFactory(
    private val holeColor: Int,
    private val labelColor: Int,
    private val percentState: MutableState<Boolean>,
) : (Context) -> PieChart {
    override fun invoke(context: Context): PieChart {
        return PieChart(context).apply {
            this.setDrawHoleEnabled(true)
            this.setHoleRadius(80f)
            this.setTransparentCircleRadius(0f)
            this.setDragDecelerationFrictionCoef(0.95f)
            this.setRotationEnabled(true)
            this.setHighlightPerTapEnabled(false)
            this.setHoleColor(holeColor)
            this.getLegend().setEnabled(false)
            this.getDescription().setEnabled(false)
            this.setUsePercentValues(true)
            this.setExtraOffsets(8f, 8f, 8f, 8f)
            this.highlightValues(null)
            this.setEntryLabelColor(labelColor)
            this.setEntryLabelTextSize(12f)
            this.setNoDataText("")
            this.setTouchEnabled(true)
            // Single taps reach PercentToggleListener, which flips the same flag that
            // PieChartBinder reads to choose percent or minute values.
            this.setOnChartGestureListener(PercentToggleListener(percentState))
        }
    }
}
