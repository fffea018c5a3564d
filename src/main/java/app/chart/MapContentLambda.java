package app.chart;

import androidx.compose.runtime.Composer;

import app.breaks.AppSettings2;
import app.breaks.BreakKind;
import app.sheet.SheetContentKt;
import app.widgets.SettingsMapKt;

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
    public final Object labelColors;
    public final Enum option;
    public final kotlin.jvm.functions.Function1 onChange;
    public final long color;
    public final int flags;

    public MapContentLambda(
            WeeklyStats source,
            Map labelColors,
            BreakKind option,
            kotlin.jvm.functions.Function1 onChange,
            long color,
            int flags
    ) {
        // This constructor sets kind 0, which routes to StatsOverview with a BreakKind option.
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
            AppSettings2 option,
            kotlin.jvm.functions.Function1 onChange,
            Map labelColors,
            long color,
            int flags
    ) {
        // This constructor sets kind 1, which routes to SettingsMap with an AppSettings2 option.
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
        // The casts in each branch only succeed because each kind is fixed by the constructor that
        // matches the types.
        switch (kind){
            case 0:
                {
                    changedFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    SheetContentKt.StatsOverview(source, (Map) labelColors, (BreakKind) option, onChange, color, composer, changedFlag);
                    return kotlin.Unit.INSTANCE;
                }


            default:
            {
                changedFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SettingsMapKt.SettingsMap(source, (AppSettings2) option, this.onChange, (Map) labelColors, color, composer, changedFlag);
                return kotlin.Unit.INSTANCE;
            }
        }

    }
}
