/*
 * Holds a label, a content lambda and an enabled flag, and when invoked with a Composer it renders
 * them through ItemsComposables.item, with changed flags built from the constant 49; the second
 * argument is ignored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import lambdas.ComposableLambda;
import runtime.ComposeUtils;
import base.Unit;
import components.ItemsComposables;
import functions.ComposableSlot;

public final class LabelledComposable implements ComposableSlot {

    public final String label;
    public final ComposableLambda content;
    public final boolean enabled;

    /**
     * unused is not stored and has no effect.
     */
    public LabelledComposable(String label, ComposableLambda content, boolean enabled, int unused) {
        this.label = label;
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        int flags = ComposeUtils.updateChangedFlags(49);
        String label = this.label;
        ComposableLambda content = this.content;
        boolean enabled = this.enabled;
        // The three fields go to item in the order they were passed to the constructor.
        ItemsComposables.item(label, content, enabled,
                composer, flags);
        return Unit.INSTANCE;
    }
}
