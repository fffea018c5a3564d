package app.chart;

import app.breaks.StatsRange;
import app.breaks.StatsSettings;

/**
 * Copies a StatsSettings, putting unit in one of two slots.
 */
public final class FilterLambda implements kotlin.jvm.functions.Function1<StatsSettings, StatsSettings> {
    public final int mode;
    public final StatsRange unit;

    public FilterLambda(StatsRange unit, int mode) {
        this.mode = mode;
        this.unit = unit;
    }

    @Override
    public final StatsSettings invoke(StatsSettings days) {
        switch (mode){
            case 0:
                // Mode 0 sets the second field, and mask 13 keeps the others. Any other mode sets
                // the third field, with mask 11.
                return StatsSettings.copy$default((StatsSettings)days, null, unit, null, false, 13);

            default: return StatsSettings.copy$default((StatsSettings)days, null, null, unit, false, 11);
        }

    }
}
