/*
 * Packs the arguments of a calendar picker call (modifier, state, enabled flag and value) into a
 * two-argument function. Given a Composer and an Integer, it passes those arguments with the
 * Composer to CalendarComposables.calendarPicker and returns Unit.
 */
package calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import picker.CalendarState;

public final class CalendarPickerLambda implements Function2 {
    public final Modifier modifier;
    public final CalendarState state;
    public final boolean enabled;
    public final long value;

    public CalendarPickerLambda(final Modifier modifier, final CalendarState state, final boolean enabled, final long value, final int it) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.value = value;
    }

    @Override
    public Object invoke(final Object o, final Object o1) {
        final Composer composer = (Composer) o;
        ((Integer) o1).getClass();

        // The changed flags always come from the constant 1, not from the caller's Integer. That
        // Integer is only cast and checked through getClass, so null throws.
        var changed = RecomposeScopeImplKt.updateChangedFlags(1);
        CalendarComposables.calendarPicker(this.modifier, this.state, enabled, value, composer, changed);

        return Unit.INSTANCE;
    }
}
