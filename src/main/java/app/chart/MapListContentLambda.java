/*
 * Holds the full argument list of MapListContentKt.MapListContent and replays that call when
 * Compose invokes this object with a Composer. The int passed to invoke is read and discarded. The
 * captured flags, with the lowest bit set, supply the change information.
 */
package app.chart;

import androidx.compose.runtime.Composer;

import app.breaks.StatsRange;

import java.util.List;
import java.util.Map;

public final class MapListContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WeeklyStats source;
    public final StatsRange range;
    public final kotlin.jvm.functions.Function1 onSelect;
    /**
     * LabelColors is stored as Object and cast back to Map when used.
     */
    public final Object labelColors;
    /**
     * The list is stored as given, with no copy made here, so any later change to it by its owner
     * shows up at the next invocation.
     */
    public final List items;
    public final long color;
    public final int flags;

    public MapListContentLambda(
            WeeklyStats source,
            StatsRange range,
            kotlin.jvm.functions.Function1 onSelect,
            Map labelColors,
            List items,
            long color,
            int flags
    ) {
        this.source = source;
        this.range = range;
        this.onSelect = onSelect;
        this.labelColors = labelColors;
        this.items = items;
        this.color = color;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // The arguments go in the same order as the constructor parameters, followed by the
        // Composer and the updated change flag.
        MapListContentKt.MapListContent(
                source, range, onSelect,
                (Map) labelColors,
                items, color, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1)
        );
        return kotlin.Unit.INSTANCE;
    }
}
