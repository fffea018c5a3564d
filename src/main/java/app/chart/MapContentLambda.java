package app.chart;

import androidx.compose.runtime.Composer;

import app.breaks.StatsRange;
import app.breaks.StatsType;
import app.sheet.SheetContentKt;
import app.widgets.LabelPieChartKt;

import java.util.Map;

/**
 * One class serving two composables, and the constructor used decides which one.
 */
public final class MapContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final WeeklyStats source;
    /**
     * The fields are typed loosely so both constructors can share them; invoke casts them back by
     * kind.
     */
    public final Object values;
    public final Enum unit;
    public final kotlin.jvm.functions.Function1 onChange;
    public final long period;
    public final int flags;

    public MapContentLambda(
            WeeklyStats source,
            Map values,
            StatsType unit,
            kotlin.jvm.functions.Function1 onChange,
            long period,
            int flags
    ) {
        // This constructor sets kind 0, which routes to MapContent with a StatsType unit.
        kind = 0;
        this.source = source;
        this.values = values;
        this.unit = unit;
        this.onChange = onChange;
        this.period = period;
        this.flags = flags;

    }

    public MapContentLambda(
            WeeklyStats source,
            StatsRange unit,
            kotlin.jvm.functions.Function1 onChange,
            Map values,
            long period,
            int flags
    ) {
        // This constructor sets kind 1, which routes to LabelPieChart with a StatsRange unit.
        kind = 1;
        this.source = source;
        this.unit = unit;
        this.onChange = onChange;
        this.values = values;
        this.period = period;
        this.flags = flags;

    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        int changedFlag;
        // The casts in each branch only succeed because each kind is fixed by the constructor that
        // matches the types.
        switch (kind){
            case 0:
                {
                    changedFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    WeeklyStats source = this.source;
                    Object values = this.values;
                    long period = this.period;
                    SheetContentKt.MapContent(source, (Map) values, (StatsType) unit, onChange, period, composer, changedFlag);
                    return kotlin.Unit.INSTANCE;
                }


            default:
            {
                changedFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                WeeklyStats source = this.source;
                Object values = this.values;
                long period = this.period;
                LabelPieChartKt.LabelPieChart(source, (StatsRange) unit, this.onChange, (Map) values, period, composer, changedFlag);
                return kotlin.Unit.INSTANCE;
            }
        }

    }
}
