/*
 * Holds a break budget in milliseconds, the moment it started counting from, and an accumulating
 * flag, and works out how much of the budget is left at a given time. Instances are immutable, and
 * the companion returns the serializer used to store them.
 */
package app.breaks;

import java.util.concurrent.TimeUnit;
import kotlinx.serialization.Serializable;

@Serializable
public final class BreakBudgetData {
    public static final BreakBudgetDataCompanion Companion = new BreakBudgetDataCompanion();
    /**
     * Total budget in milliseconds; toString is the only place that labels it with "ms".
     */
    public final long breakBudget;
    /**
     * Start time that remainingBudget subtracts from now, so it must use the same clock and unit
     * as the now passed in.
     */
    public final long breakBudgetStart;
    public final boolean isAccumulating;

    // Serializer constructor: each bit of bitMask marks a field that was present.
    public BreakBudgetData(int bitMask, long breakBudget, long breakBudgetStart, boolean isAccumulating) {
        // Fields absent from the encoded form fall back to a zero budget, a zero start and not
        // accumulating. TimeUnit.MINUTES.toMillis(0) is 0.
        this.breakBudget = (bitMask & 1) != 0 ? breakBudget : TimeUnit.MINUTES.toMillis(0);
        this.breakBudgetStart = (bitMask & 2) != 0 ? breakBudgetStart : 0L;
        this.isAccumulating = (bitMask & 4) != 0 ? isAccumulating : false;
    }

    /**
     * Bit 1 of defaultsMask replaces breakBudget with zero and bit 2 replaces the start with zero;
     * isAccumulating is false whatever the mask, so mask 3 gives all defaults.
     */
    public BreakBudgetData(long breakBudget, long breakBudgetStart, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            breakBudget = TimeUnit.MINUTES.toMillis(0);
        }
        long start = (defaultsMask & 2) != 0 ? 0L : breakBudgetStart;
        this.breakBudget = breakBudget;
        this.breakBudgetStart = start;
        this.isAccumulating = false;
    }

    /**
     * Result is budget minus the time elapsed since start, floored at zero: with budget 600000 and
     * start 1000, now 301000 gives 300000, and now 700000 gives -99000, which is clamped to 0.
     */
    public final long remainingBudget(long now) {
        long elapsed = now - this.breakBudgetStart;
        long budgetMillis = this.breakBudget;
        return Math.max(0L, budgetMillis - elapsed);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BreakBudgetData)) return false;
        BreakBudgetData other = (BreakBudgetData) object;
        if (this.breakBudget != other.breakBudget) return false;
        if (this.breakBudgetStart != other.breakBudgetStart) return false;
        return this.isAccumulating == other.isAccumulating;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields that equals compares, with factor 31, so equal values hash
        // equally.
        int result = Long.hashCode(this.breakBudget);
        return ((result * 31 + Long.hashCode(this.breakBudgetStart)) * 31 + Boolean.hashCode(this.isAccumulating));
    }

    @Override
    public final String toString() {
        return "BreakBudgetData(breakBudget=" + this.breakBudget + "ms" + ", breakBudgetStart=" + this.breakBudgetStart + ", isAccumulating=" + this.isAccumulating + ')';
    }
}
