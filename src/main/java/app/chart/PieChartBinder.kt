/*
 * Applies a pie data set to an existing chart, styling entry labels and values with one color and
 * choosing the value format from the shared percent flag.
 */
package app.chart

import androidx.compose.runtime.MutableState
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.formatter.PercentFormatter

class PieChartBinder(
    private val labelColor: Int,
    private val pieData: PieData,
    private val percentState: MutableState<Boolean>,
) : (PieChart) -> Unit {
    override fun invoke(chart: PieChart) {
        chart.apply {
            this.setDrawSlicesUnderHole(true)
            this.setEntryLabelColor(labelColor)
            this.invalidate()

            pieData.setValueTextSize(12f)
            pieData.setValueTextColor(labelColor)
            this.setData(pieData)
            // The flag chooses between percentages with PercentFormatter and minute values with
            // MinuteValueFormatter. Because it is read once per call, a change shows only when the
            // binder runs again.
            if (percentState.value) {
                this.setUsePercentValues(true)
                pieData.setValueFormatter(PercentFormatter())
            } else {
                this.setUsePercentValues(false)
                pieData.setValueFormatter(MinuteValueFormatter())
            }
        }
    }
}
