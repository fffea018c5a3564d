package app.ui.compose;

import androidx.compose.runtime.Composer;
import base.Unit;
import lambdas.ComposableLambda;
import flow.FlowUtils;
import ranges.DateRangeKt;
import functions.ClickAction;
import functions.ComposableSlot;
import runtime.ComposeUtils;

/**
 * Holds the arguments for two composables that share one field layout; kind 0 calls flowContent
 * and kind 1 calls dateRange.
 */
public final class ParamComposable implements ComposableSlot {

    public final String first;
    public final Object third;
    public final ComposableLambda fourth;
    public final int bits;
    public final boolean fifth;
    public final ClickAction sixth;
    // Selects which composable invoke() renders
    public final int kind;
    public final int bitsExtra;

    /**
     * The parameters are shuffled into differently named fields: first goes to sixth, second to
     * first, fourth to third.
     */
    public ParamComposable(ClickAction first, String second, ComposableLambda third, ClickAction fourth, boolean fifth, int bits, int bitsExtra) {
        this.kind = 0;
        this.sixth = first;
        this.first = second;
        this.fourth = third;
        this.third = fourth;
        this.fifth = fifth;
        this.bits = bits;
        this.bitsExtra = bitsExtra;
    }

    /**
     * Here second goes to third and fifth to sixth, so invoke() must cast third to String in this
     * kind.
     */
    public ParamComposable(String first, String second, ComposableLambda third, boolean fourth, ClickAction fifth, int bits, int bitsExtra) {
        this.kind = 1;
        this.first = first;
        this.third = second;
        this.fourth = third;
        this.sixth = fifth;
        this.fifth = fourth;
        this.bits = bits;
        this.bitsExtra = bitsExtra;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        switch (kind) {
            case 0: {
                // The stored bits are OR'd with 1 before the flags are updated, e.g. bits 6 gives
                // 7; bitsExtra is passed unchanged as the default mask.
                int flags = ComposeUtils.updateChangedFlags(bits | 1);
                FlowUtils.flowContent(sixth, first, fourth,
                        (ClickAction) third, fifth,
                        composer, flags, bitsExtra);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 takes this branch, and only the second constructor sets such a
            // kind.
            default: {
                int flags = ComposeUtils.updateChangedFlags(bits | 1);
                String label = first;
                String value = (String) third;
                ClickAction trailing = sixth;
                DateRangeKt.dateRange(label, value, fourth,
                    fifth, trailing,
                    composer, flags, bitsExtra);
                return Unit.INSTANCE;
            }
        }
    }
}
