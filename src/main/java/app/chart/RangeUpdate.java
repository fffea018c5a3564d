package app.chart;

import app.breaks.AppSettings2;
import app.breaks.ProgressData;

/**
 * Copies a ProgressData, putting range in one of two slots.
 */
public final class RangeUpdate implements kotlin.jvm.functions.Function1<ProgressData, ProgressData> {
    public final int mode;
    public final AppSettings2 range;

    public RangeUpdate(AppSettings2 range, int mode) {
        this.mode = mode;
        this.range = range;
    }

    @Override
    public final ProgressData invoke(ProgressData data) {
        switch (mode){
            case 0:
                // Mode 0 sets the second field, and mask 13 keeps the others. Any other mode sets
                // the third field, with mask 11.
                return ProgressData.copy$default(data, null, range, null, false, 13);

            default: return ProgressData.copy$default(data, null, null, range, false, 11);
        }

    }
}
