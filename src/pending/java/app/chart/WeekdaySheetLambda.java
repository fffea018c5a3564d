/*
 * Captures the first day of the week, an int flags value, stats settings, a StatsResult, three
 * callbacks and a CalendarModel. When Compose invokes this object with a Composer, it replays
 * WeekdaySheetKt.WeekdaySheet with them. Here flags is an ordinary argument to WeekdaySheet and
 * does not carry change information. The trailing constructor int is dropped.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.time.DayOfWeek;

import app.breaks.StatsSettings;
import app.sheet.WeekdaySheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final public class WeekdaySheetLambda implements Function2 {
    public final DayOfWeek firstDay;
    /**
     * Unlike the flags of the other callbacks in this package, this value is passed to
     * WeekdaySheet as its second argument and is never combined into the change flag.
     */
    public final int flags;
    public final StatsSettings settings;
    public final StatsResult calendar;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function1 onConfirm;
    /**
     * Passed as the last argument before the Composer.
     */
    public final CalendarModel colors;

    public WeekdaySheetLambda(
            DayOfWeek firstDay,
            int flags,
            StatsSettings settings,
            StatsResult calendar,
            Function1 onSelect,
            Function1 onDismiss,
            Function1 onConfirm,
            CalendarModel colors,
            int unused
    ) {
        this.firstDay = firstDay;
        this.flags = flags;
        this.settings = settings;
        this.calendar = calendar;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.colors = colors;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object o, java.lang.Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // The argument order must match WeekdaySheet, and the flag is always built from 1.
        WeekdaySheetKt.WeekdaySheet(
                firstDay,
                flags,
                settings,
                calendar,
                onSelect,
                onDismiss,
                onConfirm,
                colors,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1)
        );
        return Unit.INSTANCE;
    }

}
