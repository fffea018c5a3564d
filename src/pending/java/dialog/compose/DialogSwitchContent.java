package dialog.compose;

import androidx.compose.runtime.Composer;

import app.core.Unit;
import app.functions.ChartAction;
import app.functions.ComposableSlot;
import app.runtime.ComposeUtils;
import app.ui.labels.DateTimeOps;

/**
 * A slot that draws LabelActionButtons from the stored flag and action.
 */
public final class DialogSwitchContent implements ComposableSlot {
    public final boolean isEnabled;
    public final ChartAction content;

    public DialogSwitchContent(int mode, ChartAction content, boolean isEnabled) {
        this.isEnabled = isEnabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // A fresh changedFlags(1) mask is sent, and the incoming p2 is ignored.
        int changedValue = ComposeUtils.changedFlags(1);
        DateTimeOps.LabelActionButtons(isEnabled, content, composer, changedValue);
        return Unit.INSTANCE;
    }
}
