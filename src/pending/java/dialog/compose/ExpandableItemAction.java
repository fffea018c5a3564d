package dialog.compose;

import app.core.Unit;
import app.entry.EntryState;
import app.functions.ChartAction;
import app.functions.ClickAction;
import app.functions.ComposableSlot;

/**
 * A click handler that either expands the item with its label or selects it, then always
 * dismisses.
 */
public final class ExpandableItemAction implements ClickAction {
    public final boolean isExpanded;
    public final ComposableSlot onExpand;
    public final String label;
    public final EntryState icon;
    public final ChartAction onSelect;
    public final ClickAction onDismiss;

    public ExpandableItemAction(boolean isExpanded, ComposableSlot onExpand, String label, EntryState icon, ChartAction onSelect, ClickAction onDismiss) {
        this.isExpanded = isExpanded;
        this.onExpand = onExpand;
        this.label = label;
        this.icon = icon;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        EntryState iconInfo = this.icon;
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
