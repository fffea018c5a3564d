/*
 * Works as an update function: mode chooses which StatsSettings range the new value replaces.
 */
package app.chart;

import app.breaks.StatsRange;
import app.breaks.StatsSettings;

/**
 * Copies a StatsSettings, putting range in one of two slots.
 */
public final class RangeUpdate implements kotlin.jvm.functions.Function1<StatsSettings, StatsSettings> {
    public final int mode;
    public final StatsRange range;

    public RangeUpdate(StatsRange range, int mode) {
        this.mode = mode;
        this.range = range;
    }

    @Override
    public final StatsSettings invoke(StatsSettings data) {
        switch (mode){
            case 0:
                // Mask 13 keeps type, field2 and showBreaks, so only range changes.
                return StatsSettings.copy$default(data, null, range, null, false, 13);

            // Any other mode uses mask 11, replacing only field2.
            default: return StatsSettings.copy$default(data, null, null, range, false, 11);
        }

    }
}
