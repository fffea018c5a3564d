package app.ui.compose;

import androidx.compose.runtime.Composer;

import lambdas.ComposableLambda;
import runtime.ComposeUtils;
import base.Unit;
import components.ItemsComposables;
import functions.ComposableSlot;

/**
 * The constructor's fourth int is discarded, so the changed flags are always derived from the
 * fixed 49.
 */
public final class LabelledComposable implements ComposableSlot {

    public final String first;
    public final ComposableLambda state;
    public final boolean second;

    /**
     * third is not stored and has no effect.
     */
    public LabelledComposable(String first, ComposableLambda state, boolean second, int third) {
        this.first = first;
        this.state = state;
        this.second = second;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        int flags = ComposeUtils.updateChangedFlags(49);
        String label = first;
        ComposableLambda decodedData = state;
        boolean enabled = second;
        ItemsComposables.item(label, decodedData, enabled,
                composer, flags);
        return Unit.INSTANCE;
    }
}
