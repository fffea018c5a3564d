package app.chart;

import androidx.compose.runtime.Composer;

import app.widgets.ChartToolbarKt;

/**
 * Composable wrapper that captures every ChartToolbar argument so the toolbar can be re-invoked
 * later with the same values.
 */
public final class ChartToolbarLambda implements p4.e_2 {
    public final p4.a_2 title;
    public final p4.a_2 subtitle;
    public final p4.a_2 icon;
    public final p4.a_2 action;
    public final p4.a_2 content;
    public final p4.a_2 trailing;
    public final boolean enabled;
    public final int selectedIndex;
    public final boolean expanded;
    public final boolean visible;
    public final p4.c_2 onChange;

    public ChartToolbarLambda(
            p4.a_2 title,
            p4.a_2 subtitle,
            p4.a_2 icon,
            p4.a_2 action,
            p4.a_2 content,
            p4.a_2 trailing,
            boolean enabled,
            int selectedIndex,
            boolean expanded,
            boolean visible,
            p4.c_2 selectionCallback,
            int unused
    ) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.action = action;
        this.content = content;
        this.trailing = trailing;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.expanded = expanded;
        this.visible = visible;
        this.onChange = selectionCallback;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object o, java.lang.Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // The casts are no-ops, since each field already has the declared type; the argument order
        // has to match ChartToolbar exactly.
        ChartToolbarKt.ChartToolbar(
                (p4.a_2) title,
                (p4.a_2) subtitle,
                (p4.a_2) icon,
                (p4.a_2) action,
                (p4.a_2) content,
                (p4.a_2) trailing,
                (boolean) enabled,
                selectedIndex,
                expanded,
                visible,
                onChange,
                composer,
                W.b_2.B(1)
        );
        // Returns the shared unit value, as every lambda invocation here does.
        return b4.z_2.a;
    }
}
