/*
 * Wraps a CalendarModel and a set of changed flags as a two-argument function. When invoked with a
 * Composer and an Integer, it calls CalendarComposables.calendarContent with that model and
 * composer and returns Unit. The kind field picks a switch branch, and each branch makes the same
 * call.
 */
package calendar;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.chart.CalendarModel;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CalendarContentLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final CalendarModel model;
    public final int flags;

    public CalendarContentLambda(final CalendarModel model, final int flags, final int kind) {
        this.kind = kind;
        this.model = model;
        this.flags = flags;
    }

    @Override
    public Object invoke(final Object o, final Object o1) {
        final Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        switch (kind) {
            case 0:
                // The stored flags get their lowest bit set before going through
                // updateChangedFlags, so flags 4 become 5. The Integer argument is cast but its
                // value is not used.
                var changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CalendarComposables.calendarContent(this.model, composer, changed);
                return Unit.INSTANCE;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CalendarComposables.calendarContent(this.model, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
