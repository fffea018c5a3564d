/*
 * A chart value formatter that treats each plotted float as a number of minutes and renders it as
 * duration text.
 */
package app.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import app.sheet.DurationFactoryKt;

import kotlin.time.DurationUnit;

public final class MinuteValueFormatter implements IValueFormatter {
    @Override
    public final String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The cast to long truncates toward zero, so 12.9 is shown as 12 minutes. The entry,
        // dataSetIndex and viewPortHandler arguments are ignored.
        return DurationText.format(DurationFactoryKt.durationOfLong((long) value, DurationUnit.MINUTES));
    }
}
