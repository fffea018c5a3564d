package app.ui.compose;

import androidx.compose.runtime.Composer;

import java.time.DayOfWeek;
import java.util.Set;

import base.Unit;
import base.ComposableFn;
import runtime.ComposeUtils;
import components.ItemsComposables;
import screens.WeekComposables;
import functions.ChartAction;
import functions.ClickAction;
import functions.ComposableSlot;

/**
 * kind 0 renders an item select row, kind 1 a single day of the week; bits carries the default
 * mask or the day number.
 */
public final class DayOfWeekComposable implements ComposableSlot {

    // Selects which composable invoke() renders
    public final int kind;
    public final Object first;
    public final Object second;
    public final ComposableFn third;
    public final ClickAction fourth;
    public final int bits;

    /**
     * The first int is ignored and extra is stored as the defaults mask passed to itemSelect.
     */
    public DayOfWeekComposable(String first, String second, ComposableSlot third, ClickAction fourth, int unused, int extra) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.bits = extra;
    }

    /**
     * index is not stored; mode becomes bits, used as the day number.
     */
    public DayOfWeekComposable(DayOfWeek first, Set set, int mode, ChartAction callback, ClickAction action, int index) {
        this.kind = 1;
        this.first = first;
        this.second = set;
        this.bits = mode;
        this.third = callback;
        this.fourth = action;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        switch (kind) {
            case 0: {
                int flags = ComposeUtils.updateChangedFlags(385);
                String title = (String) first;
                String subtitle = (String) second;
                ComposableSlot slot = (ComposableSlot) third;
                ClickAction action = fourth;
                int index = bits;
                ItemsComposables.itemSelect(title, subtitle, slot, action,
                    composer, flags, index);
                return Unit.INSTANCE;
            }
            // Every kind except 0, i.e. only kind 1 in practice, renders the day.
            default: {
                int flags = ComposeUtils.updateChangedFlags(1);
                DayOfWeek dayOfWeek = (DayOfWeek) first;
                Set selected = (Set) second;
                int dayNumber = bits;
                ChartAction action = (ChartAction) third;
                ClickAction clickAction = fourth;
                WeekComposables.dayOfWeek(dayOfWeek, selected, dayNumber, action, clickAction,
                    composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
