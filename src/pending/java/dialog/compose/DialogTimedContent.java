package dialog.compose;

import androidx.compose.runtime.Composer;

import app.core.Unit;
import app.functions.ClickAction;
import app.functions.ComposableSlot;
import app.runtime.ComposeUtils;
import app.ui.labels.DateTimeOps;

/**
 * A slot that draws ColorSwatch from the stored duration, selection and click action.
 */
public final class DialogTimedContent implements ComposableSlot {
    public final long duration;
    public final boolean isSelected;
    public final ClickAction content;

    public DialogTimedContent(int mode, long duration, ClickAction content, boolean isSelected) {
        this.duration = duration;
        this.isSelected = isSelected;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ComposeUtils.changedFlags(1);
        // The changed mask comes first and the composer third here, unlike the other slots, which
        // pass both last.
        DateTimeOps.ColorSwatch(changed, this.duration, composer, this.content, this.isSelected);
        return Unit.INSTANCE;
    }
}
