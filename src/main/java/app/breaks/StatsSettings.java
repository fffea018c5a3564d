package app.breaks;

import java.util.Objects;

/**
 * Statistics display choices, stored as JSON under PreferenceKeys.statsSettings: the kind and the
 * two ranges shown, and whether breaks are shown.
 */
public final class StatsSettings {
    public static final StatsSettingsCompanion Companion = new StatsSettingsCompanion();
    public final StatsType type;
    public final StatsRange range;
    public final StatsRange field2;
    public final boolean showBreaks;

    public StatsSettings() {
        // Takes the first constant of each enum: DURATION, DAYS, DAYS and no breaks. Reordering an
        // enum changes these defaults.
        this(StatsType.values()[0], StatsRange.values()[0], StatsRange.values()[0], false);
    }

    public StatsSettings(StatsType type, StatsRange range, StatsRange field2, boolean showBreaks) {
        this.type = type;
        this.range = range;
        this.field2 = field2;
        this.showBreaks = showBreaks;
    }

    // Each set bit of mask (bit n = field n) keeps the source's value.
    public static StatsSettings copy$default(StatsSettings src, StatsType type, StatsRange range,
            StatsRange field2, boolean showBreaks, int mask) {
        // Example: mask 13 (bits 1, 4 and 8) keeps type, field2 and showBreaks from src and takes
        // only the new range.
        return new StatsSettings(
                (mask & 1) != 0 ? src.type : type,
                (mask & 2) != 0 ? src.range : range,
                (mask & 4) != 0 ? src.field2 : field2,
                (mask & 8) != 0 ? src.showBreaks : showBreaks);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof StatsSettings)) return false;
        StatsSettings other = (StatsSettings) object;
        return type == other.type && range == other.range && field2 == other.field2 && showBreaks == other.showBreaks;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so a change to one needs the same
        // change to the other.
        return Objects.hash(type, range, field2, showBreaks);
    }
}
