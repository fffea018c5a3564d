/*
 * Holds three generic slots and a kind tag, and when invoked with a Composer it casts the slots
 * back and renders one of eight targets: a chart card, a text display, selection content, a chart
 * renderer, a description block, an action row, a settings sheet or a number input. Four
 * constructors fill the slots. The two that take kind directly differ only in where their first
 * two arguments land, so the overload Java picks decides the slot layout. Kinds outside 0 to 6
 * fall to the number input branch.
 */
package app.ui.compose;

import material.ListLayout;
import material.ListSettings;
import androidx.compose.runtime.Composer;
import base.Unit;
import cards.ChartCard;
import state.ItemsState;
import charts.ChartDataSet;
import charts.ChartRenderer;
import charts.ChartValues;
import app.ui.message.MessageCardKt;
import buttons.ActionButtons;
import screens.SettingsSheet;
import app.sheet.NumberUtilsKt;
import calendar.DateRange;
import app.chart.CalendarModel;
import app.breaks.Sound;
import datetime.DateTimeOps;
import selection.SelectionKt;
import functions.ChartAction;
import functions.ClickAction;
import functions.ComposableSlot;
import runtime.ComposeUtils;

public final class SwitchComposable implements ComposableSlot {

    public final Object first;
    public final Object second;
    public final Object third;
    // Selects which composable invoke() renders
    public final int kind;

    // Select content composable
    public SwitchComposable(ItemsState first, ListLayout third, ChartAction second, int unused) {
        // SelectionContent in case 2 receives first, third and second, which restores this
        // constructor's parameter order.
        kind = 2;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Java picks this constructor when the first argument's static type is ClickAction, because it
     * is the more specific overload. The arguments land in first, second and third in order, which
     * is the layout that kind 5 and the default branch read back as passed.
     */
    public SwitchComposable(ClickAction first, Object second, Object third, int unused, int kind) {
        this.third = third;
        this.second = second;
        this.first = first;
        this.kind = kind;
    }

    /**
     * Java picks this constructor when the first argument is not statically a ClickAction. It
     * stores that argument in second and the next one in first, so kinds 0, 3, 4 and 6, which read
     * second before first, receive the arguments in the order they are passed here.
     */
    public SwitchComposable(Object owner, Object first, Object third, int unused, int kind) {
        this.kind = kind;
        this.second = owner;
        this.first = first;
        this.third = third;
    }

    /**
     * Kind 1; showText receives second, third and first, which is this constructor's parameter
     * order.
     */
    public SwitchComposable(String second, String third, ClickAction first, int unused) {
        this.kind = 1;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        switch (kind) {
            case 0: {
                int flags = ComposeUtils.updateChangedFlags(1);
                ListSettings settings = (ListSettings) third;
                ClickAction clickAction = (ClickAction) first;
                ChartAction chartAction = (ChartAction) second;
                ChartCard.content(chartAction, clickAction, settings,
                        composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = ComposeUtils.updateChangedFlags(385);
                // The locals first and second shadow the fields: local first holds the third
                // field, so showText receives the second, third and first fields in that order.
                String first = (String) third;
                ClickAction clickAction = (ClickAction) this.first;
                String second = (String) this.second;
                DateTimeOps.showText(second, first, clickAction,
                    composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = ComposeUtils.updateChangedFlags(49);
                ItemsState itemsState = (ItemsState) first;
                ListLayout listLayout = (ListLayout) third;
                ChartAction chartAction = (ChartAction) second;
                SelectionKt.SelectionContent(itemsState, listLayout, chartAction,
                        composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = ComposeUtils.updateChangedFlags(385);
                ChartValues chartValues = (ChartValues) third;
                ChartDataSet dataSet = (ChartDataSet) first;
                ChartRenderer renderer = (ChartRenderer) second;
                // Here the object in second is not an argument but the receiver: render is called
                // on it with first and third.
                renderer.render(dataSet, chartValues,
                    composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                int flags = ComposeUtils.updateChangedFlags(1);
                String description = (String) third;
                // These locals shadow the fields of the same name; the description comes from
                // third.
                String first = (String) this.first;
                String second = (String) this.second;
                MessageCardKt.DescriptionBlock(second, first, description,
                        composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                int flags = ComposeUtils.updateChangedFlags(1);
                ClickAction shareAction = (ClickAction) third;
                ClickAction editAction = (ClickAction) this.second;
                ClickAction deleteAction = (ClickAction) first;
                ActionButtons.actionRow(deleteAction, editAction, shareAction,
                        composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                int flags = ComposeUtils.updateChangedFlags(1);
                Sound settings = (Sound) third;
                ClickAction cancel = (ClickAction) this.first;
                ChartAction invoke = (ChartAction) this.second;
                SettingsSheet.content(invoke, cancel, settings,
                        composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposeUtils.updateChangedFlags(1);
                DateRange dateRange = (DateRange) second;
                ClickAction action = (ClickAction) first;
                CalendarModel calendarState = (CalendarModel) third;
                NumberUtilsKt.numberInput(action, dateRange, calendarState,
                        composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
