package app.chart;

import androidx.compose.runtime.Composer;

import app.sheet.SheetTextKt;

/**
 * Re-invokes StyledText with arguments it captured, which lets it recompose on its own.
 */
public final class StyledTextLambda implements p4.e_2 {
    public final String label;
    public final long color;
    public final boolean enabled;
    public final boolean selected;
    public final p4.a_2 onClick;
    public final int flags;
    public final int changed;

    public StyledTextLambda(
            String label,
            long color,
            boolean enabled,
            boolean selected,
            p4.a_2 onClick,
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
        // ORing 1 into flags sets the low bit before it is passed on; changed is forwarded
        // untouched as the second mask.
        SheetTextKt.StyledText(label, color, enabled, selected, onClick, composer, W.b_2.B(flags | 1), changed);
        return b4.z_2.a;
    }
}
