package app.chart;

import androidx.compose.runtime.Composer;

import app.breaks.StatsRange;

import java.util.List;
import java.util.Map;

/**
 * Re-invokes MapListContent with its captured arguments.
 */
public final class MapListLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WeeklyStats source;
    public final StatsRange unit;
    public final kotlin.jvm.functions.Function1 onChange;
    /**
     * Values is stored as Object and cast back to Map when used.
     */
    public final Object values;
    public final List items;
    public final long period;
    public final int flags;

    public MapListLambda(
            WeeklyStats source,
            StatsRange unit,
            kotlin.jvm.functions.Function1 onChange,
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
                items, period, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1)
        );
        return kotlin.Unit.INSTANCE;
    }
}
