/*
 * One callback class serves two composables that take the same text and color. Mode 0 replays
 * SheetTextKt.ColoredLabel and every other mode value replays ColoredCaption. The first
 * constructor argument is discarded, and the int passed to invoke is read but not used.
 */
package app.chart;

import androidx.compose.runtime.Composer;

import app.sheet.SheetTextKt;

public final class ColoredTextLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;

    public final String text;
    public final long color;

    /**
     * The first parameter is never stored, so only mode, color and text decide what invoke draws.
     */
    public ColoredTextLambda(int unused, int mode, long color, String text) {
        this.mode = mode;
        this.text = text;
        this.color = color;

    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        switch (mode){
            case 0: {

                // The change flag is built from 1 alone, so no change bits from the creating call
                // site reach the callee in either branch.
                int changedFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SheetTextKt.ColoredLabel(text, color, composer, changedFlag);
                return kotlin.Unit.INSTANCE;


            }
            default: {

                int changedFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SheetTextKt.ColoredCaption(text, color, composer, changedFlag);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
