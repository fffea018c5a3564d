package dialog.compose;

import kotlin.Unit;
import app.data.Label;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A click handler that either duplicates the item under its name or selects it, then always
 * dismisses.
 */
public final class LabelMenuItemAction implements Function0<Object> {
    public final boolean isDuplicate;
    public final Function2 onDuplicate;
    public final String name;
    public final Label label;
    public final Function1 onSelect;
    public final Function0 onDismiss;

    public LabelMenuItemAction(boolean isDuplicate, Function2 onDuplicate, String name, Label label, Function1 onSelect, Function0 onDismiss) {
        this.isDuplicate = isDuplicate;
        this.onDuplicate = onDuplicate;
        this.name = name;
        this.label = label;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        Label label = this.label;
        if (this.isDuplicate) {
            this.onDuplicate.invoke(this.name, label);
        } else {
            this.onSelect.invoke(label);
        }
        // Dismiss runs after either branch, so the duplicate or select callback runs while the dialog
        // is still open.
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
