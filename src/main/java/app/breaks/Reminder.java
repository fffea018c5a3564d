/*
 * Immutable value holding the reminder's weekdays and its time as a second of the day. It compares
 * by content, so the distinctUntilChanged flow in SettingsStore skips rereads whose days and time
 * are equal.
 */
package app.breaks;

import java.time.DayOfWeek;
import java.util.Objects;
import java.util.Set;

/** The reminder, stored as JSON under PreferenceKeys.reminder: its days and its second of day. */
public final class Reminder {
    public static final ReminderCompanion Companion = new ReminderCompanion();
    public final Set<DayOfWeek> days;
    public final int secondOfDay;

    /**
     * No days chosen, second 0; with an empty set, AlarmHolder.nextTime finds no time and the
     * alarm is cancelled.
     */
    public Reminder() {
        this(Set.of(), 0);
    }

    public Reminder(Set<DayOfWeek> days, int secondOfDay) {
        this.days = days;
        this.secondOfDay = secondOfDay;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Reminder)) return false;
        Reminder other = (Reminder) object;
        return days.equals(other.days) && secondOfDay == other.secondOfDay;
    }

    @Override
    public int hashCode() {
        return Objects.hash(days, secondOfDay);
    }
}
