/*
 * Captures the arguments for SheetTextKt.StyledText and replays that call when Compose invokes
 * this object with a Composer. It also carries a second int, changed, which is passed through
 * after the updated flags.
 */
package app.chart;

import androidx.compose.runtime.Composer;

import app.sheet.SheetTextKt;

public final class StyledTextLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String label;
    public final long color;
    public final boolean enabled;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;
    public final int changed;

    public StyledTextLambda(
            String label,
            long color,
            boolean enabled,
            boolean selected,
            kotlin.jvm.functions.Function0 onClick,
            int flags,
            int changed
    ) {
        this.label = label;
        this.color = color;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // Only flags gets the lowest bit set and goes through updateChangedFlags; changed is
        // forwarded exactly as stored.
        SheetTextKt.StyledText(label, color, enabled, selected, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), changed);
        return kotlin.Unit.INSTANCE;
    }
}
