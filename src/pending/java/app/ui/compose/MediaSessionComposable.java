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
public final class MediaSessionComposable implements ComposableSlot {

    public final String first;
    public final Integer second;
    public final int third;
    public final int fourth;
    public final boolean fifth;
    public final boolean sixth;
    public final ComposableLambda state;
    public final ChartAction seventh;
    public final ChartAction eighth;
    public final boolean ninth;
    public final boolean tenth;
    public final ChartAction eleventh;
    public final int twelfth;
    public final int thirteenth;

    public MediaSessionComposable(String first, Integer second, int third, int fourth, boolean fifth,
                                  boolean sixth, ComposableLambda state, ChartAction seventh,
                                  ChartAction eighth, boolean ninth, boolean tenth, ChartAction eleventh,
                                  int twelfth, int thirteenth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.state = state;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;

        Unit result = Unit.INSTANCE;
        // twelfth is the caller's changed mask; OR-ing 1 forces the low bit, e.g. 4 becomes 5.
        // thirteenth is passed as the defaults mask.
        int flags = ComposeUtils.updateChangedFlags(twelfth | 1);
        String title = first;
        Integer icon = second;
        int alignment = third;
        int iconPosition = fourth;
        boolean selected = fifth;
        boolean enabled = sixth;
        ComposableLambda decodedControls = state;
        ChartAction eleventh = this.eleventh;
        int thirteenth = this.thirteenth;
        // The argument order must match the target's parameters exactly; every field is forwarded
        // once.
        android.support.v4.media.session.b_2.c(title, icon, alignment, iconPosition,
                selected, enabled,
                decodedControls,
                seventh, eighth,
            ninth, tenth,
            eleventh,
            composer, flags, thirteenth);
        return result;
    }
}
