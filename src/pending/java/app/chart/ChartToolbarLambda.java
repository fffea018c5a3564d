/*
 * Stores six Function0 slots, three booleans, a selected index and a selection callback. When
 * Compose invokes this object with a Composer, it forwards them in constructor order to
 * ChartToolbarKt.ChartToolbar. The last constructor argument is dropped and no caller flags are
 * kept, so every replay passes a change flag built from 1 alone. The int given to invoke is read
 * but plays no part.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.widgets.ChartToolbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChartToolbarLambda implements Function2 {
    public final Function0 title;
    public final Function0 subtitle;
    public final Function0 icon;
    public final Function0 action;
    public final Function0 content;
    public final Function0 trailing;
    public final boolean enabled;
    public final int selectedIndex;
    public final boolean expanded;
    public final boolean visible;
    /**
     * Filled from the constructor parameter selectionCallback. It is the only Function1 here and
     * is passed right after visible.
     */
    public final Function1 onChange;

    public ChartToolbarLambda(
            Function0 title,
            Function0 subtitle,
            Function0 icon,
            Function0 action,
            Function0 content,
            Function0 trailing,
            boolean enabled,
            int selectedIndex,
            boolean expanded,
            boolean visible,
            Function1 selectionCallback,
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
        // Throws ClassCastException if the first argument is not a Composer or the second is not a
        // Number.
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // The argument order has to match ChartToolbar exactly.
        ChartToolbarKt.ChartToolbar(
                title,
                subtitle,
                icon,
                action,
                content,
                trailing,
                enabled,
                selectedIndex,
                expanded,
                visible,
                onChange,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1)
        );
        return Unit.INSTANCE;
    }
}
