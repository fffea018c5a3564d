package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import lambdas.ComposableLambda;
import runtime.ComposeUtils;
import base.Unit;
import components.ItemsComposables;
import functions.ClickAction;
import functions.ComposableSlot;

/**
 * Stores arguments for itemCard so recomposition can repeat the call.
 */
public final class ModifiedComposable implements ComposableSlot {

    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final ComposableLambda first;
    public final ComposableLambda second;
    public final ClickAction third;
    public final boolean enabled;
    public final int bits;
    public final int fourth;

    public ModifiedComposable(Modifier modifier, String title, String subtitle,
                              ComposableLambda first, ComposableLambda second,
                              ClickAction third, boolean enabled, int mode, int index) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.first = first;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        // mode is the caller's changed mask; invoke() ORs 1 into it, and index becomes the
        // defaults mask.
        this.bits = mode;
        this.fourth = index;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;

        Unit result = Unit.INSTANCE;
        // Forcing the low bit, e.g. 8 becomes 9, is what this call requires; the mask itself is
        // passed through.
        int flags = ComposeUtils.updateChangedFlags(bits | 1);
        Modifier modifier = this.modifier;
        String title = this.title;
        String subtitle = this.subtitle;
        ComposableLambda first = this.first;
        ComposableLambda second = this.second;
        ClickAction third = this.third;
        boolean enabled = this.enabled;
        int index = fourth;
        ItemsComposables.itemCard(modifier, title, subtitle, first, second, third, enabled,
            composer, flags, index);
        return result;
    }
}
