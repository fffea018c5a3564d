/*
 * Stores up to six values in generic slots plus a kind tag, and when invoked with a Composer it
 * casts the slots back and renders one of five composables: an item list, an archived item card,
 * week content, a dialog or a list sheet. The typed constructors place their arguments in shuffled
 * slots, and invoke reads the slots back in a matching shuffle, so each target receives its
 * arguments in the constructor's parameter order. Kinds 0 and 2 can be built only through the
 * general constructor, where the caller must supply slot contents of the right types. Any kind
 * above 3 or below 0 is treated as a list sheet.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import base.Unit;
import base.ComposableFn;
import runtime.ComposeUtils;
import models.ItemModel;
import components.ItemsComposables;
import filters.FilterState;
import screens.SheetState;
import sheets.SheetItem;
import screens.WeekComposables;
import screens.ListSheet;
import dialogs.DialogComposables;
import charts.ChartValues;
import charts.ChartDataSet;
import lambdas.ComposableLambda;
import functions.ChartAction;
import functions.ClickAction;
import functions.ComposableSlot;
import app.ui.support.UiSupportKt;

public final class MultiComposable implements ComposableSlot {

    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean fourth;
    public final Object fifth;
    /**
     * This is declared as ComposableFn, but the branches cast it to ChartAction, ClickAction or
     * ComposableLambda depending on kind.
     */
    public final ComposableFn sixth;
    // Selects which composable invoke() renders
    public final int kind;

    /**
     * General form: the caller chooses kind and must place the values in the slots exactly as the
     * branch for that kind will cast them.
     */
    public MultiComposable(Object first, Object second, Object third, boolean fourth,
                           Object fifth, ComposableFn sixth, int unused, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.kind = kind;
    }

    // Archived item card
    public MultiComposable(Modifier modifier, boolean showEdit, FilterState item,
                           ClickAction onClick, ClickAction onEdit, ClickAction onDelete, int unused) {
        this.kind = 1;
        this.first = modifier;
        this.fourth = showEdit;
        this.second = item;
        this.third = onClick;
        this.fifth = onEdit;
        this.sixth = onDelete;
    }

    /**
     * Builds a dialog (kind 3); the string parameter fifth ends up in slot second and the
     * ChartAction parameter fourth in slot sixth, which case 3 reads back in that order.
     */
    public MultiComposable(SheetState first, SheetItem second, boolean third, ChartAction fourth,
                           String fifth, ChartAction sixth, int unused) {
        this.kind = 3;
        this.first = first;
        this.third = second;
        this.fourth = third;
        this.sixth = fourth;
        this.second = fifth;
        this.fifth = sixth;
    }

    /**
     * Builds a list sheet (kind 4): list goes to fifth and sessions to first, and the default
     * branch passes fifth before first, so list reaches ListSheet.show first.
     */
    public MultiComposable(List list, List sessions, ClickAction release,
                           ChartAction primaryAction, boolean actionEnabled, ChartAction second, int unused) {
        this.kind = 4;
        this.fifth = list;
        this.first = sessions;
        this.second = release;
        this.sixth = primaryAction;
        this.fourth = actionEnabled;
        this.third = second;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        switch (kind) {
            case 0: {
                int flags = ComposeUtils.updateChangedFlags(1);
                ItemModel state = (ItemModel) first;
                String id = (String) second;
                String text = (String) third;
                boolean checked = fourth;
                List decoded = (List) fifth;
                ChartAction callback = (ChartAction) sixth;
                ItemsComposables.itemList(state, id, text, checked, decoded, callback,
                        composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = ComposeUtils.updateChangedFlags(1);
                Modifier modifier = (Modifier) first;
                // The boolean is boxed into an Object here and unboxed again by the cast at the
                // call.
                Object editInfo = fourth;
                FilterState item = (FilterState) second;
                ClickAction onClick = (ClickAction) third;
                ClickAction onEdit = (ClickAction) fifth;
                ClickAction onDelete = (ClickAction) sixth;
                    UiSupportKt.ArchivedItemCard(
                        modifier,
                        (boolean) editInfo,
                        item,
                        onClick,
                        onEdit,
                        onDelete,
                        composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = ComposeUtils.updateChangedFlags(49);
                ChartValues optionsList = (ChartValues) first;
                ComposableLambda selectedOption = (ComposableLambda) second;
                Modifier textModifier = (Modifier) third;
                boolean allowMultiple = fourth;
                ChartDataSet valuesState = (ChartDataSet) fifth;
                ComposableLambda valuesContent = (ComposableLambda) sixth;
                WeekComposables.weekContent(
                        optionsList,
                        selectedOption,
                        textModifier,
                        allowMultiple,
                        valuesState,
                        valuesContent,
                        composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = ComposeUtils.updateChangedFlags(1);
                SheetState sheetState = (SheetState) first;
                SheetItem sheetItem = (SheetItem) third;
                boolean restartOnActive = (boolean) fourth;
                ChartAction context = (ChartAction) fifth;
                String flowId = (String) second;
                ChartAction composable = (ChartAction) sixth;
                // The ChartAction in sixth is passed before the string and the one in fifth after
                // it, matching the constructor's fourth, fifth and sixth parameters.
                DialogComposables.dialog(sheetState, sheetItem, restartOnActive, composable, flowId, context,
                        composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposeUtils.updateChangedFlags(1);
                boolean showPlaceholder = (boolean) fourth;
                ChartAction state = (ChartAction) third;
                List meters = (List) fifth;
                ClickAction callback = (ClickAction) second;
                ChartAction label = (ChartAction) sixth;
                // meters, taken from fifth, comes first and the list in first comes second; the
                // boolean from fourth and the action from third close the argument list.
                ListSheet.show(meters, (List) first, callback, label, showPlaceholder, state,
                        composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
