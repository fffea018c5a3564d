package dialog.compose;

import kotlin.Unit;
import app.data.Label;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A click handler that either expands the item with its label or selects it, then always
 * dismisses.
 */
public final class ExpandableItemAction implements Function0<Object> {
    public final boolean isExpanded;
    public final Function2 onExpand;
    public final String label;
    public final Label icon;
    public final Function1 onSelect;
    public final Function0 onDismiss;

    public ExpandableItemAction(boolean isExpanded, Function2 onExpand, String label, Label icon, Function1 onSelect, Function0 onDismiss) {
        this.isExpanded = isExpanded;
        this.onExpand = onExpand;
        this.label = label;
        this.icon = icon;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        Label iconInfo = this.icon;
        if (this.isExpanded) {
            this.onExpand.invoke(this.label, iconInfo);
        } else {
            this.onSelect.invoke(iconInfo);
        }
        // Dismiss runs after either branch, so the expand or select callback runs while the dialog
        // is still open.
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
