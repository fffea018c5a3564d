package app.breaks;

import java.util.Objects;

/**
 * Statistics display choices, stored as JSON under PreferenceKeys.progressData: the kind and the
 * two ranges shown, and whether breaks are shown.
 */
public final class ProgressData {
    public static final ProgressDataCompanion Companion = new ProgressDataCompanion();
    public final StatsType field0;
    public final StatsRange field1;
    public final StatsRange field2;
    public final boolean field3;

    public ProgressData() {
        this(StatsType.values()[0], StatsRange.values()[0], StatsRange.values()[0], false);
    }

    public ProgressData(StatsType field0, StatsRange field1, StatsRange field2, boolean field3) {
        this.field0 = field0;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
    }

    // Each set bit of mask (bit n = field n) keeps the source's value.
    public static ProgressData copy$default(ProgressData src, StatsType field0, StatsRange field1,
            StatsRange field2, boolean field3, int mask) {
        return new ProgressData(
                (mask & 1) != 0 ? src.field0 : field0,
                (mask & 2) != 0 ? src.field1 : field1,
                (mask & 4) != 0 ? src.field2 : field2,
                (mask & 8) != 0 ? src.field3 : field3);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ProgressData)) return false;
        ProgressData other = (ProgressData) object;
        return field0 == other.field0 && field1 == other.field1 && field2 == other.field2 && field3 == other.field3;
    }

    @Override
    public int hashCode() {
        return Objects.hash(field0, field1, field2, field3);
    }
}
