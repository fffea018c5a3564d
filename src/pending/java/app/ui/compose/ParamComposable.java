/*
 * Stores the arguments of one of two composables, a flow content block or a date range, and
 * renders the one chosen by kind when invoked with a Composer. Each constructor scatters its
 * parameters across the fields, and the matching branch reads them back so that the target
 * receives them in the constructor's order. Both branches set the low bit of the stored changed
 * mask and forward defaults unchanged.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import base.Unit;
import lambdas.ComposableLambda;
import flow.FlowUtils;
import ranges.DateRangeKt;
import functions.ClickAction;
import functions.ComposableSlot;
import runtime.ComposeUtils;

public final class ParamComposable implements ComposableSlot {

    public final String first;
    public final Object third;
    public final ComposableLambda fourth;
    public final int changed;
    public final boolean fifth;
    public final ClickAction sixth;
    // Selects which composable invoke() renders
    public final int kind;
    public final int defaults;

    /**
     * Kind 0: first goes to sixth, second to first, third to fourth and fourth to third, which are
     * the slots case 0 reads in that order.
     */
    public ParamComposable(ClickAction first, String second, ComposableLambda third, ClickAction fourth, boolean fifth, int changed, int defaults) {
        this.kind = 0;
        this.sixth = first;
        this.first = second;
        this.fourth = third;
        this.third = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1: second goes to third and the boolean fourth goes to fifth, while the ClickAction
     * fifth is kept in sixth.
     */
    public ParamComposable(String first, String second, ComposableLambda third, boolean fourth, ClickAction fifth, int changed, int defaults) {
        this.kind = 1;
        this.first = first;
        this.third = second;
        this.fourth = third;
        this.sixth = fifth;
        this.fifth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        switch (kind) {
            case 0: {
                // The stored bits are OR'd with 1 before the flags are updated, e.g. bits 6 gives
                // 7; defaults is passed unchanged as the default mask.
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                FlowUtils.flowContent(sixth, first, fourth,
                        (ClickAction) third, fifth,
                        composer, flags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                String label = first;
                String value = (String) third;
                ClickAction trailing = sixth;
                DateRangeKt.dateRange(label, value, fourth,
                    fifth, trailing,
                    composer, flags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
