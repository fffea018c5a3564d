package app.ui.compose;

import androidx.compose.runtime.Composer;

import functions.ChartAction;
import functions.ComposableSlot;
import lambdas.ComposableLambda;
import runtime.ComposeUtils;
import base.Unit;

/**
 * Holds all arguments for one call, so recomposition can repeat it with the same values.
 */
public final class TitledItemComposable implements ComposableSlot {

    public final String title;
    /**
     * A boxed Integer, so it can be null. No null check is made here; it reaches the call as
     * given.
     */
    public final Integer icon;
    public final int alignment;
    public final int iconPosition;
    public final boolean selected;
    public final boolean enabled;
    public final ComposableLambda controls;
    /**
     * seventh, eighth and eleventh are forwarded as they are and are never invoked in this class.
     */
    public final ChartAction seventh;
    public final ChartAction eighth;
    public final boolean ninth;
    public final boolean tenth;
    public final ChartAction eleventh;
    public final int changed;
    public final int defaults;

    public TitledItemComposable(String title, Integer icon, int alignment, int iconPosition, boolean selected,
                                boolean enabled, ComposableLambda controls, ChartAction seventh,
                                ChartAction eighth, boolean ninth, boolean tenth, ChartAction eleventh,
                                int changed, int defaults) {
        this.title = title;
        this.icon = icon;
        this.alignment = alignment;
        this.iconPosition = iconPosition;
        this.selected = selected;
        this.enabled = enabled;
        this.controls = controls;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        // Kept as given. Each replay ORs the low bit into a copy, so the stored mask never
        // accumulates bits.
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The first argument must be a Composer or this cast throws; the second argument is never
        // read.
        Composer composer = (Composer) a;

        Unit result = Unit.INSTANCE;
        // changed is the caller's changed mask; OR-ing 1 forces the low bit, e.g. 4 becomes 5.
        // defaults is passed as the defaults mask.
        int flags = ComposeUtils.updateChangedFlags(changed | 1);
        String title = this.title;
        Integer icon = this.icon;
        int alignment = this.alignment;
        int iconPosition = this.iconPosition;
        boolean selected = this.selected;
        boolean enabled = this.enabled;
        ComposableLambda controls = this.controls;
        ChartAction eleventh = this.eleventh;
        int defaults = this.defaults;
        // The argument order must match the target's parameters exactly; every field is forwarded
        // once.
        android.support.v4.media.session.b_2.c(title, icon, alignment, iconPosition,
                selected, enabled,
                controls,
                seventh, eighth,
            ninth, tenth,
            eleventh,
            composer, flags, defaults);
        return result;
    }
}
