// Stand-in for MPAndroidChart (not served by the registry): only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie chart and their colours. */
public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private float sliceSpace = 0f;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** The colour of slice [index]; the colours repeat when there are fewer than slices. */
    public int getColor(int index) {
        // With no colours this gives a fixed colour; MPAndroidChart starts with one default
        // colour.
        return colors.isEmpty() ? 0xFF888888 : colors.get(index % colors.size());
    }

    public void setSliceSpace(float degrees) {
        this.sliceSpace = degrees;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** The sum of the slice values. */
    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry entry : entries) sum += entry.getValue();
        return sum;
    }
}
