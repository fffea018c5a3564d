/*
 * Packs the arguments of one of two composable calls into a two-argument function object so that
 * they can be rendered later with a Composer. The constructor that is used fixes kind, and invoke
 * casts the Object fields back to the types that constructor stored. Kind 0 renders an item
 * selector from two strings, a slot and an action, and kind 1 renders a reminder section for a day
 * of the week. The second argument of invoke is never read, and each branch returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import java.time.DayOfWeek;
import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import components.ItemsComposables;
import screens.WeekComposables;

public final class DayOfWeekComposable implements Function2<Object, Object, Object> {

    // Selects which composable invoke() renders
    public final int kind;
    public final Object first;
    public final Object second;
    public final Function third;
    public final Function0 fourth;
    public final int bits;

    public DayOfWeekComposable(String first, String second, Function2 third, Function0 fourth, int unused, int extra) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.bits = extra;
    }

    public DayOfWeekComposable(DayOfWeek first, Set set, int mode, Function1 callback, Function0 action, int index) {
        this.kind = 1;
        this.first = first;
        this.second = set;
        // mode is kept in bits so that both kinds share one int field; the kind 1 branch passes it
        // to reminderSection as its third argument.
        this.bits = mode;
        this.third = callback;
        this.fourth = action;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        switch (kind) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(385);
                String title = (String) first;
                String subtitle = (String) second;
                Function2 slot = (Function2) third;
                Function0 action = fourth;
                // Unlike the flags, bits goes to itemSelect after the composer and flags, as its
                // last argument.
                int index = bits;
                ItemsComposables.itemSelect(title, subtitle, slot, action,
                    composer, flags, index);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                DayOfWeek dayOfWeek = (DayOfWeek) first;
                Set selected = (Set) second;
                int dayNumber = bits;
                Function1 action = (Function1) third;
                Function0 clickAction = fourth;
                WeekComposables.reminderSection(dayOfWeek, selected, dayNumber, action, clickAction,
                    composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
