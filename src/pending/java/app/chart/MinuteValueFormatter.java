package app.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import app.sheet.DurationFactory;

/**
 * Chart label formatter that reads the value as minutes.
 */
public final class MinuteValueFormatter implements IValueFormatter {
    @Override
    public final String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        int durationField = z4.a_2.h;
        // The float is truncated toward zero before formatting, so 90.9 becomes 90 minutes.
        return v5.e_2.w(DurationFactory.fromValue((long) value, z4.c_2.MINUTES));
    }
}
