/*
 * An immutable value holding a start date, an interval length and a date-based step unit. Its
 * equals, hashCode and toString cover all three fields, so two instances with equal fields compare
 * equal.
 */
package app.chart;

public final class IterationData {
    public final kotlinx.datetime.LocalDate intervalStart;
    public final int intervalLength;
    public final kotlinx.datetime.DateTimeUnit.DateBased step;

    public IterationData(kotlinx.datetime.LocalDate intervalStart,
                         int intervalLength, kotlinx.datetime.DateTimeUnit.DateBased step) {
        this.intervalStart = intervalStart;
        this.intervalLength = intervalLength;
        this.step = step;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IterationData)) return false;

        IterationData other = (IterationData) o;
        // Every field must be non-null, because equals is called directly on intervalStart and
        // step and a null field would throw NullPointerException.
        return intervalStart.equals(other.intervalStart) &&
                intervalLength == other.intervalLength &&
                step.equals(other.step);
    }

    @Override
    public final int hashCode() {
        // Computes (31*h(start) + length)*31 + h(step). For example, start hash 2, length 3 and
        // step hash 5 give (62+3)*31+5 = 2020.
        int result = 31 * intervalStart.hashCode();
        result = (result + intervalLength) * 31;
        result += step.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "IterationData(intervalStart=" + this.intervalStart + ", intervalLength=" + this.intervalLength + ", step=" + this.step + ")";
    }

}
