// Stand-in for MPAndroidChart (not served by the registry): only the members this app calls. It draws
// the slices, the hole and the labels on a Canvas, rotates on drag and reports taps to the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import java.util.ArrayList;
import java.util.List;

/**
 * A pie (or donut) chart of one data set. The transparent circle, fling deceleration, tap
 * highlighting and slices-under-hole settings are kept but change nothing in this stand-in.
 */
public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint entryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final GestureDetector gestureDetector;

    private PieData data;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean usePercentValues = false;
    private boolean touchEnabled = true;
    private boolean drawSlicesUnderHole = false;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private String noDataText = "No chart data available.";
    private OnChartGestureListener gestureListener;
    private ChartTouchListener.ChartGesture lastGesture = ChartTouchListener.ChartGesture.NONE;
    private float rotationAngle = 270f;
    private float lastTouchAngle;

    public PieChart(Context context) {
        super(context);
        holePaint.setColor(0xFFFFFFFF);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        entryLabelPaint.setTextAlign(Paint.Align.CENTER);
        entryLabelPaint.setColor(0xFFFFFFFF);
        entryLabelPaint.setTextSize(dp(13f));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                lastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                if (gestureListener != null) gestureListener.onChartSingleTapped(e);
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                lastGesture = ChartTouchListener.ChartGesture.DOUBLE_TAP;
                if (gestureListener != null) gestureListener.onChartDoubleTapped(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                lastGesture = ChartTouchListener.ChartGesture.LONG_PRESS;
                if (gestureListener != null) gestureListener.onChartLongPressed(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastGesture = ChartTouchListener.ChartGesture.FLING;
                if (gestureListener != null && e1 != null) gestureListener.onChartFling(e1, e2, velocityX, velocityY);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!rotationEnabled) return false;
                // Turns the chart by the angle the finger swept around the centre.
                float angle = angleOf(e2.getX(), e2.getY());
                rotationAngle = (rotationAngle + angle - lastTouchAngle + 360f) % 360f;
                lastTouchAngle = angle;
                lastGesture = ChartTouchListener.ChartGesture.ROTATE;
                invalidate();
                return true;
            }
        });
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setHoleColor(int color) {
        holePaint.setColor(color);
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    /** Sets the highlighted values; this stand-in highlights nothing, so it only redraws. */
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        entryLabelPaint.setColor(color);
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelPaint.setTextSize(dp(size));
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public void setDrawSlicesUnderHole(boolean enable) {
        drawSlicesUnderHole = enable;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchAngle = angleOf(event.getX(), event.getY());
            if (gestureListener != null) gestureListener.onChartGestureStart(event, lastGesture);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && gestureListener != null) {
            gestureListener.onChartGestureEnd(event, lastGesture);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = data == null ? null : data.getDataSet();
        float sum = set == null ? 0f : set.getYValueSum();
        if (set == null || sum <= 0f) {
            if (noDataText != null && !noDataText.isEmpty()) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, entryLabelPaint);
            }
            setDescriptionIfChanged(noDataText);
            return;
        }
        float left = dp(extraLeft), top = dp(extraTop);
        float width = getWidth() - left - dp(extraRight), height = getHeight() - top - dp(extraBottom);
        float radius = Math.max(0f, Math.min(width, height) / 2f);
        float cx = left + width / 2f, cy = top + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        List<PieEntry> entries = set.getEntries();
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / sum * 360f;
            slicePaint.setColor(set.getColor(i));
            // The slice space is cut from the end of each slice's sweep as degrees here, so the
            // gap grows with the chart's size; MPAndroidChart takes setSliceSpace in dp, as a
            // fixed gap between slices.
            canvas.drawArc(oval, angle, Math.max(0f, sweep - set.getSliceSpace()), true, slicePaint);
            angle += sweep;
        }
        float hole = drawHole ? radius * holeRadius / 100f : 0f;
        if (drawHole) canvas.drawCircle(cx, cy, hole, holePaint);

        // Labels go in the middle of the ring (or at two thirds of the radius without a hole).
        float labelRadius = drawHole ? (radius + hole) / 2f : radius * 0.65f;
        valuePaint.setColor(data.getValueTextColor());
        valuePaint.setTextSize(dp(data.getValueTextSize()));
        List<String> drawn = new ArrayList<>();
        angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = entry.getValue() / sum * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (labelRadius * Math.cos(middle));
            float y = cy + (float) (labelRadius * Math.sin(middle));
            float shown = usePercentValues ? entry.getValue() / sum * 100f : entry.getValue();
            String value = data.getValueFormatter().getFormattedValue(shown, entry, 0, viewPortHandler);
            String label = entry.getLabel() == null ? "" : entry.getLabel();
            canvas.drawText(value, x, y, valuePaint);
            if (!label.isEmpty()) canvas.drawText(label, x, y + entryLabelPaint.getTextSize(), entryLabelPaint);
            drawn.add(label.isEmpty() ? value : label + " " + value);
            angle += sweep;
        }
        setDescriptionIfChanged(String.join(", ", drawn));
    }

    /** The drawn labels, for accessibility. */
    private void setDescriptionIfChanged(String text) {
        if (text != null && !text.contentEquals(getContentDescription() == null ? "" : getContentDescription())) {
            setContentDescription(text);
        }
    }

    private float angleOf(float x, float y) {
        double degrees = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        return (float) ((degrees + 360d) % 360d);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
