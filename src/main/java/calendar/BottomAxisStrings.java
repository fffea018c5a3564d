/*
 * Holds two raw lists of names, one for days of the week and one for months of the year, and
 * treats them as a value: equality, hashing and the string form all depend on both lists, compared
 * element by element through the lists' own equals.
 */
package calendar;

import java.util.ArrayList;

public final class BottomAxisStrings {
    /**
     * Both lists must be non-null, because equals and hashCode call methods on them. They are
     * stored without copying, so later edits by the caller change the hash.
     */
    public BottomAxisStrings(final ArrayList dayOfWeekNames, final ArrayList monthsOfYearNames) {
        this.dayOfWeekNames = dayOfWeekNames;
        this.monthsOfYearNames = monthsOfYearNames;
    }
    public final ArrayList dayOfWeekNames;
    public final ArrayList monthsOfYearNames;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof final BottomAxisStrings that)) return false;

        if (!dayOfWeekNames.equals(that.dayOfWeekNames)) return false;
        return monthsOfYearNames.equals(that.monthsOfYearNames);
    }

    @Override
    public int hashCode() {
        int result = dayOfWeekNames.hashCode();
        result = 31 * result + monthsOfYearNames.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BottomAxisStrings(dayOfWeekNames=" + this.dayOfWeekNames + ", monthsOfYearNames=" + this.monthsOfYearNames + ")";
    }
}
