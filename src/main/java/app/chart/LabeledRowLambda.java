/*
 * Captures a modifier, a title, a subtitle, a color and flags, and forwards them all to
 * SheetContentKt.LabeledRow whenever Compose calls this object with a Composer. The int argument
 * of invoke is discarded.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.sheet.SheetContentKt;

public final class LabeledRowLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final long color;
    public final int flags;

    public LabeledRowLambda(
            Modifier modifier,
            String title,
            String subtitle,
            long color,
            int flags
    ) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // OR-ing 1 into the captured flags before updateChangedFlags keeps the caller's change
        // bits and also sets the lowest bit.
        SheetContentKt.LabeledRow(modifier, title, subtitle, color, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
