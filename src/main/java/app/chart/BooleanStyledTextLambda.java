/*
 * A composable callback that captures the arguments of SheetTextKt.BooleanStyledText and replays
 * that call each time Compose invokes it with a Composer. The int passed to invoke is read and
 * discarded, and the captured flags supply the change information instead.
 */
package app.chart;

import androidx.compose.runtime.Composer;

import app.sheet.SheetTextKt;

public final class BooleanStyledTextLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String label;
    public final long color;
    public final boolean enabled;
    public final boolean checked;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;

    public BooleanStyledTextLambda(
            String label,
            long color,
            boolean enabled,
            boolean checked,
            kotlin.jvm.functions.Function0 onClick,
            int flags
    ) {
        this.label = label;
        this.color = color;
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // The lowest bit is OR-ed into the captured flags before updateChangedFlags, so the
        // caller's change bits are kept and bit 1 is always set on the replayed call.
        SheetTextKt.BooleanStyledText(label, color, enabled, checked, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
