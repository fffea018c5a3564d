/*
 * Represents a constraints state carrying an integer reason code. Two instances are equal exactly
 * when their codes match.
 */
package constraints;

import androidx.work.impl.constraints.ConstraintsState;

import text.StringUtils;

/**
 * Returned when one or more constraints are not met.
 */
public final class ConstraintsNotMet extends ConstraintsState {
    /**
     * @param reason Reason code.
     */
    public ConstraintsNotMet(final int reason) {
        this.reason = reason;
    }
    /**
     * Reason code.
     */
    public final int reason;

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConstraintsNotMet other)) {
            return false;
        }
        return this.reason == other.reason;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so reason 3 hashes to 3, which stays
        // consistent with equals.
        return Integer.hashCode(reason);
    }

    @Override
    public String toString() {
        return StringUtils.appendAndClose(new StringBuilder("ConstraintsNotMet(reason="), reason, ')');
    }

}
