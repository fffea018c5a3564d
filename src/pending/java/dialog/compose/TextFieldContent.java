package dialog.compose;

import androidx.compose.runtime.Composer;

import app.core.Unit;
import app.entry.EntryState;
import app.functions.ChartAction;
import app.functions.ClickAction;
import app.functions.ComposableSlot;
import app.runtime.ComposeUtils;
import app.ui.labels.DateTimeOps;

/**
 * A slot that draws LabelEditDialog from the stored text, state, flags and callbacks.
 */
public final class TextFieldContent implements ComposableSlot {
    public final String text;
    public final EntryState state;
    public final boolean isEnabled;
    public final boolean isChecked;
    public final ComposableSlot leadingContent;
    public final ChartAction onValueChange;
    public final ClickAction trailingContent;

    public TextFieldContent(String text, EntryState state, boolean isEnabled, boolean isChecked, ComposableSlot leadingContent, ChartAction onValueChange, ClickAction trailingContent, int mode) {
        this.text = text;
        this.state = state;
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
        this.leadingContent = leadingContent;
        this.onValueChange = onValueChange;
        this.trailingContent = trailingContent;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // A fresh changedFlags(1) mask is sent, so the incoming p2 is ignored. The argument order
        // must match LabelEditDialog.
        int changed = ComposeUtils.changedFlags(1);
        DateTimeOps.LabelEditDialog(this.text, this.state, this.isEnabled, this.isChecked, this.leadingContent, this.onValueChange, this.trailingContent, composer, changed);
        return Unit.INSTANCE;
    }
}
