/*
 * Style-update function: invoke casts its argument to TimerStyleData and returns
 * TimerStyleData.copy carrying this setter's fontSize, ready for SetFontSizeCoroutine to pass to
 * TimerStyleStore.
 */
package app.refresh;

import app.breaks.TimerStyleData;

import kotlin.jvm.functions.Function1;

public final class FontSizeSetter implements Function1<Object, Object> {

    public final float fontSize;

    public FontSizeSetter(float fontSize) {
        this.fontSize = fontSize;
    }

    @Override
    public final Object invoke(Object obj) {
        return TimerStyleData.copy((TimerStyleData) obj, 0.0f, 0.0f, this.fontSize, 0, 0.0f, false, false, false, 507);
    }
}
