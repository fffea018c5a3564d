/*
 * Holds the arguments of a label name text field and replays them as a composable lambda: invoke
 * casts its first argument to Composer and calls LabelComponents.LabelNameField with the stored
 * enabled, focus, text, change callback and error values.
 */
package dialog.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.labels.LabelComponents;

/**
 * All fields are final and set once, so every invocation draws the same field state; new text
 * needs a new instance.
 */
public final class LabelNameFieldContent implements Function2<Object, Object, Object> {
    public final boolean isEnabled;
    public final boolean requestFocus;
    public final String text;
    public final Function1 onValueChange;
    public final boolean isError;

    public LabelNameFieldContent(boolean isEnabled, boolean requestFocus, String text, Function1 onValueChange, boolean isError, int mode) {
        this.isEnabled = isEnabled;
        this.requestFocus = requestFocus;
        this.text = text;
        this.onValueChange = onValueChange;
        this.isError = isError;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LabelComponents.LabelNameField(this.isEnabled, this.requestFocus, this.text, this.onValueChange, this.isError, composer, changed);
        return Unit.INSTANCE;
    }
}
