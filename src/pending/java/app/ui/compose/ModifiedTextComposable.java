/*
 * Captures an item slider's eleven arguments plus its changed and defaults masks, so that a later
 * invoke with a Composer renders ItemsComposables.itemSlider exactly as the constructor was
 * called. Nothing is recomputed between calls except the changed flags, which are derived from the
 * stored mask on each invoke. The second argument of invoke is ignored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import lambdas.ComposableLambda;
import runtime.ComposeUtils;
import base.Unit;
import components.ItemsComposables;
import functions.ChartAction;
import functions.ClickAction;
import functions.ComposableSlot;

/**
 * Stores all arguments for itemSlider; bits is a real parameter of the call, while changed and
 * defaults are the flag masks.
 */
public final class ModifiedTextComposable implements ComposableSlot {

    public final Modifier modifier;
    public final String text;
    public final int style;
    public final ComposableLambda fontState;
    public final int maxLines;
    public final int minLines;
    public final int bits;
    public final ChartAction onClick;
    public final ClickAction shape;
    public final boolean enabled;
    public final boolean visible;
    public final int changed;
    public final int defaults;

    public ModifiedTextComposable(Modifier modifier, String text, int style, ComposableLambda fontState,
                                  int maxLines, int minLines, int bits, ChartAction onClick,
                                  ClickAction shape, boolean enabled, boolean visible,
                                  int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.fontState = fontState;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.bits = bits;
        this.onClick = onClick;
        this.shape = shape;
        this.enabled = enabled;
        this.visible = visible;
        // Kept as given; the low bit is set only when invoke builds the flags, so the field itself
        // still holds the caller's value.
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;

        Unit result = Unit.INSTANCE;
        // changed is the changed mask and gets its low bit set; bits is passed as an ordinary
        // argument, not as flags.
        int flags = ComposeUtils.updateChangedFlags(changed | 1);
        Modifier modifier = this.modifier;
        String text = this.text;
        int style = this.style;
        ComposableLambda fontState = this.fontState;
        int maxLines = this.maxLines;
        int minLines = this.minLines;
        int bits = this.bits;
        ChartAction onClick = this.onClick;
        ClickAction shape = this.shape;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        // defaults goes last as the defaults mask.
        int defaults = this.defaults;
        // The arguments follow the constructor's parameter order, so adding or reordering a stored
        // value means changing the constructor, the fields and this call together. With changed 0
        // the flags are built from 1, and with changed 2 they are built from 3.
        ItemsComposables.itemSlider(modifier, text, style, fontState, maxLines, minLines, bits,
            onClick, shape, enabled, visible,
            composer, flags, defaults);
        return result;
    }
}
