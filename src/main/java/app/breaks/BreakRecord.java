package app.breaks;

import java.time.DayOfWeek;
import java.util.Objects;
import java.util.Set;

/** The reminder, stored as JSON under PreferenceKeys.breakRecord: its days and its second of day. */
public final class BreakRecord {
    public static final BreakRecordCompanion Companion = new BreakRecordCompanion();
    public final Set<DayOfWeek> days;
    public final int secondOfDay;

    public BreakRecord() {
        this(Set.of(), 0);
    }

    public BreakRecord(Set<DayOfWeek> days, int secondOfDay) {
        this.days = days;
        this.secondOfDay = secondOfDay;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BreakRecord)) return false;
        BreakRecord other = (BreakRecord) object;
        return days.equals(other.days) && secondOfDay == other.secondOfDay;
    }

    @Override
    public int hashCode() {
        return Objects.hash(days, secondOfDay);
    }
}
