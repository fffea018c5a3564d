package app.refresh;

import app.breaks.TimerStyleData;

import kotlin.jvm.functions.Function1;

public final class StrokeWidthTransform implements Function1<Object, Object> {

    public final float strokeWidth;

    public StrokeWidthTransform(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mask 507 leaves only the third field open, so just the stroke width is replaced. The
        // zeros passed for the other fields are ignored.
        return TimerStyleData.copy((TimerStyleData) obj, 0.0f, 0.0f, this.strokeWidth, 0, 0.0f, false, false, false, 507);
    }
}
