package dialog.compose;

import androidx.compose.runtime.Composer;

import app.core.Unit;
import app.functions.ChartAction;
import app.functions.ComposableSlot;
import app.runtime.ComposeUtils;
import app.ui.labels.DateTimeOps;

/**
 * A slot that draws LabelNameField from the stored flags, text and change callback.
 */
public final class SwitchFieldContent implements ComposableSlot {
    public final boolean isEnabled;
    public final boolean isVisible;
    public final String text;
    public final ChartAction onValueChange;
    public final boolean isError;

    public SwitchFieldContent(boolean isEnabled, boolean isVisible, String text, ChartAction onValueChange, boolean isError, int mode) {
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.text = text;
        this.onValueChange = onValueChange;
        this.isError = isError;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // A fresh changedFlags(1) mask is sent, and the incoming p2 is ignored.
        int changed = ComposeUtils.changedFlags(1);
        DateTimeOps.LabelNameField(this.isEnabled, this.isVisible, this.text, this.onValueChange, this.isError, composer, changed);
        return Unit.INSTANCE;
    }
}
