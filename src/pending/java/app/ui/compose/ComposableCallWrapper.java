/*
 * Captures every argument of an action-menu composable call and replays them when invoked as a
 * composable slot. invoke casts its first argument to the Composer and ignores the second. It
 * forwards the stored title, enabled flag, click handlers, item and action lists and header and
 * footer lambdas to ListUtils.actionMenu, then returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import java.util.List;

import app.runtime.ComposeUtils;
import app.util.ListUtils;
import app.lambda.ComposableLambda;
import app.functions.ChartAction;
import app.functions.ClickAction;
import app.functions.ComposableSlot;
import app.core.Unit;

public final class ComposableCallWrapper implements ComposableSlot {

    public final String title;
    public final boolean enabled;
    public final ChartAction onClick;
    public final ClickAction onLongClick;

    public final List items;

    public final ComposableLambda headerLambda;
    public final List actions;

    public final ComposableLambda footerLambda;
    public final int changed;
    public final int defaults;

    public ComposableCallWrapper(String title, boolean enabled, ChartAction onClick, ClickAction onLongClick, List items, ComposableLambda headerLambda, List actions, ComposableLambda footerLambda, int changed, int defaults) {
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.items = items;
        this.headerLambda = headerLambda;
        this.actions = actions;
        this.footerLambda = footerLambda;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ComposableLambda header = this.headerLambda;
        ComposableLambda footer = this.footerLambda;
        int changedValue = this.changed;
        // Bit 0 is set on the stored changed flags before they go through updateChangedFlags,
        // while defaults is forwarded unchanged.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(changedValue | 1);
        int defaults = this.defaults;
        String titleValue = this.title;
        boolean enabledValue = this.enabled;
        ChartAction clickHandler = this.onClick;
        ClickAction longClickHandler = this.onLongClick;
        List itemList = this.items;
        List actionList = this.actions;
        Unit unit = Unit.INSTANCE;
        ListUtils.actionMenu(titleValue, enabledValue, clickHandler, longClickHandler, itemList, header, actionList, footer, composer, updateChangedFlags, defaults);
        return unit;
    }
}
