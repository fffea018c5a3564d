package app.chart;

/**
 * Value object for an interval start, its length and a step.
 */
public final class IterationData {
    public final P4.x_2 intervalStart;
    public final int intervalLength;
    public final P4.b_2 step;

    public IterationData(P4.x_2 intervalStart,
                         int intervalLength, P4.b_2 step) {
        this.intervalStart = intervalStart;
        this.intervalLength = intervalLength;
        this.step = step;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IterationData)) return false;

        IterationData other = (IterationData) o;
        // Equality compares all three fields; a null start or step throws here.
        return intervalStart.equals(other.intervalStart) &&
                intervalLength == other.intervalLength &&
                step.equals(other.step);
    }

    @Override
    public final int hashCode() {
        // The hash is taken from the start's e field, not the start itself, so this relies on the
        // start's own equals agreeing with e's hash.
        int result = 31 * intervalStart.e.hashCode();
        result = r.J_2.d(intervalLength, result, 31);
        result += step.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "IterationData(intervalStart=" + this.intervalStart + ", intervalLength=" + this.intervalLength + ", step=" + this.step + ")";
    }

}
