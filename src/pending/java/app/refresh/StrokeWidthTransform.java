package app.refresh;

import app.breaks.TimerStyleData;

public final class StrokeWidthTransform implements p4.c_2 {

    public final float strokeWidth;

    public StrokeWidthTransform(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final Object c(Object obj) {
        // Mask 507 leaves only the third field open, so just the stroke width is replaced. The
        // zeros passed for the other fields are ignored.
        return TimerStyleData.copy$default((TimerStyleData) obj, 0.0f, 0.0f, this.strokeWidth, 0, 0.0f, false, false, false, 507);
    }
}
