/*
 * Wraps a color swatch's stored arguments as a two-argument composable lambda; invoke treats its
 * first argument as the Composer and hands the color, click action and selection to
 * LabelComponents.ColorSwatch.
 */
package dialog.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.labels.LabelComponents;

/**
 * A slot that draws ColorSwatch from the stored color, selection and click action.
 */
public final class ColorSwatchContent implements Function2<Object, Object, Object> {
    public final long color;
    public final boolean isSelected;
    public final Function0 onClick;

    public ColorSwatchContent(int mode, long color, Function0 onClick, boolean isSelected) {
        this.color = color;
        this.isSelected = isSelected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The incoming second argument is ignored; the changed mask passed on always comes from
        // updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LabelComponents.ColorSwatch(this.color, this.onClick, this.isSelected, composer, changed);
        return Unit.INSTANCE;
    }
}
