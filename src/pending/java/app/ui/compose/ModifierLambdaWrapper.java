/*
 * Captures a modifier, a label, colors and compose flags, and replays them into
 * DateTimeAdjust.render when invoked with a Composer as its first argument. The second argument is
 * ignored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ComposeUtils;
import app.common.DateTimeAdjust;
import app.style.Colors;
import app.functions.ComposableSlot;
import app.core.Unit;

public final class ModifierLambdaWrapper implements ComposableSlot {
    public final Modifier modifier;
    public final String label;
    public final Colors colors;
    public final int changed;
    public final int defaults;

    public ModifierLambdaWrapper(Modifier modifier, String label, Colors colors, int changed, int defaults) {
        this.modifier = modifier;
        this.label = label;
        this.colors = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Bit 0 is set on the stored changed flags before updateChangedFlags, while defaults
        // passes through unchanged.
        DateTimeAdjust.render(this.modifier, this.label, this.colors, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
