package app.chart;

import androidx.compose.runtime.Composer;

import app.breaks.AppSettings2;

import java.util.List;
import java.util.Map;

/**
 * Re-invokes MapListContent with its captured arguments.
 */
public final class MapListLambda implements p4.e_2 {
    public final WeeklyStats source;
    public final AppSettings2 unit;
    public final p4.c_2 onChange;
    /**
     * Values is stored as Object and cast back to Map when used.
     */
    public final Object values;
    public final List items;
    public final long period;
    public final int flags;

    public MapListLambda(
            WeeklyStats source,
            AppSettings2 unit,
            p4.c_2 onChange,
            Map values,
            List items,
            long period,
            int flags
    ) {
        this.source = source;
        this.unit = unit;
        this.onChange = onChange;
        this.values = values;
        this.items = items;
        this.period = period;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        MapListContentKt.MapListContent(
                source, unit, onChange,
                (Map) values,
                items, period, composer, W.b_2.B(flags | 1)
        );
        return b4.z_2.a;
    }
}
