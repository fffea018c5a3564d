/*
 * A callback that replays one of two composables over the same WeeklyStats source. Kind 0 calls
 * StatsOverview and any other kind calls LabelPieChart. Each constructor fixes kind and takes the
 * option type its target needs, so option (stored as an Enum) and labelColors (stored as Object)
 * are cast back in invoke. The two constructors take their arguments in different orders, and
 * overload resolution by option type picks which one a call site gets.
 */
package app.chart;

import androidx.compose.runtime.Composer;

import app.breaks.StatsRange;
import app.breaks.StatsType;
import app.sheet.SheetContentKt;
import app.widgets.LabelPieChartKt;

import java.util.Map;

public final class MapContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final WeeklyStats source;
    public final Object labelColors;
    /**
     * Holds a StatsType when kind is 0 and a StatsRange otherwise, so the cast in invoke matches
     * what the chosen constructor stored.
     */
    public final Enum option;
    public final kotlin.jvm.functions.Function1 onChange;
    public final long color;
    public final int flags;

    public MapContentLambda(
            WeeklyStats source,
            Map labelColors,
            StatsType option,
            kotlin.jvm.functions.Function1 onChange,
            long color,
            int flags
    ) {
        // This constructor sets kind 0, which routes to StatsOverview with a StatsType option.
        kind = 0;
        this.source = source;
        this.labelColors = labelColors;
        this.option = option;
        this.onChange = onChange;
        this.color = color;
        this.flags = flags;

    }

    public MapContentLambda(
            WeeklyStats source,
            StatsRange option,
            kotlin.jvm.functions.Function1 onChange,
            Map labelColors,
            long color,
            int flags
    ) {
        // This constructor sets kind 1, which routes to LabelPieChart with a StatsRange option.
        kind = 1;
        this.source = source;
        this.option = option;
        this.onChange = onChange;
        this.labelColors = labelColors;
        this.color = color;
        this.flags = flags;

    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        int changedFlag;
        // Kind is final and set only by the constructors, so each instance always takes the same
        // branch.
        switch (kind){
            case 0:
                {
                    changedFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    SheetContentKt.StatsOverview(source, (Map) labelColors, (StatsType) option, onChange, color, composer, changedFlag);
                    return kotlin.Unit.INSTANCE;
                }


            default:
            {
                changedFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // LabelPieChart takes option and onChange before labelColors, the reverse of
                // StatsOverview, which matches the parameter order of the kind 1 constructor.
                LabelPieChartKt.LabelPieChart(source, (StatsRange) option, this.onChange, (Map) labelColors, color, composer, changedFlag);
                return kotlin.Unit.INSTANCE;
            }
        }

    }
}
