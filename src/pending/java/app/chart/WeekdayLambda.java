package app.chart;

import androidx.compose.runtime.Composer;

import java.time.DayOfWeek;

import app.breaks.StatsSettings;
import app.sheet.WeekdaySheetKt;

/**
 * Re-invokes WeekdaySheet with the captured arguments.
 */
final public class WeekdayLambda implements p4.e_2 {
    public final DayOfWeek firstDay;
    public final int flags;
    public final StatsSettings settings;
    public final StatsResult calendar;
    public final p4.c_2 onSelect;
    public final p4.c_2 onDismiss;
    public final p4.c_2 onConfirm;
    public final CalendarModel colors;

    public WeekdayLambda(
            DayOfWeek firstDay,
            int flags,
            StatsSettings settings,
            StatsResult calendar,
            p4.c_2 onSelect,
            p4.c_2 onDismiss,
            p4.c_2 onConfirm,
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
        // The argument order must match WeekdaySheet. The casts change nothing, and the flag is
        // always built from 1.
        WeekdaySheetKt.WeekdaySheet(
                (DayOfWeek) firstDay,
                (int) flags,
                (StatsSettings) settings,
                (StatsResult) calendar,
                (p4.c_2) onSelect,
                (p4.c_2) onDismiss,
                (p4.c_2) onConfirm,
                (CalendarModel) colors,
                composer,
                W.b_2.B(1)
        );
        return b4.z_2.a;
    }

}
