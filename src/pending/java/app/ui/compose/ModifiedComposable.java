/*
 * Captures every argument of an item card so that invoke, given a Composer as its first argument,
 * can render ItemsComposables.itemCard with them; the second argument is ignored. The caller's
 * changed and defaults masks are stored with the values and applied again on each call, and Unit
 * is returned.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import lambdas.ComposableLambda;
import runtime.ComposeUtils;
import base.Unit;
import components.ItemsComposables;
import functions.ClickAction;
import functions.ComposableSlot;

public final class ModifiedComposable implements ComposableSlot {

    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final ComposableLambda icon;
    public final ComposableLambda trailing;
    public final ClickAction onClick;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ModifiedComposable(Modifier modifier, String title, String subtitle,
                              ComposableLambda icon, ComposableLambda trailing,
                              ClickAction onClick, boolean enabled, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.trailing = trailing;
        this.onClick = onClick;
        this.enabled = enabled;
        // changed is the caller's changed mask; invoke() ORs 1 into it, and defaults becomes the
        // defaults mask.
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;

        Unit result = Unit.INSTANCE;
        // Setting the low bit leaves the other bits alone: changed 4 gives 5, and changed 5 stays
        // 5.
        int flags = ComposeUtils.updateChangedFlags(changed | 1);
        Modifier modifier = this.modifier;
        String title = this.title;
        String subtitle = this.subtitle;
        ComposableLambda icon = this.icon;
        ComposableLambda trailing = this.trailing;
        ClickAction onClick = this.onClick;
        boolean enabled = this.enabled;
        int defaults = this.defaults;
        // The seven stored values go in constructor order, followed by the composer, the updated
        // flags and the unchanged defaults.
        ItemsComposables.itemCard(modifier, title, subtitle, icon, trailing, onClick, enabled,
            composer, flags, defaults);
        return result;
    }
}
