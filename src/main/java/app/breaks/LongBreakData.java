/*
 * Immutable serializable record of a streak count and the time the last work period ended. Its
 * constructors cover decoding with presence bits, a defaults mask and plain values.
 */
package app.breaks;

import kotlinx.serialization.Serializable;

@Serializable
public final class LongBreakData {
    public static final LongBreakDataCompanion Companion = new LongBreakDataCompanion();
    public final long lastWorkEndTime;
    public final int streak;

    // Serializer constructor: each bit of bitMask marks a field that was present.
    public LongBreakData(int bitMask, int streak, long lastWorkEndTime) {
        // A streak missing from the encoded form becomes 0, and a missing lastWorkEndTime becomes
        // 0.
        this.streak = (bitMask & 1) != 0 ? streak : 0;
        this.lastWorkEndTime = (bitMask & 2) != 0 ? lastWorkEndTime : 0L;
    }

    /**
     * Bit 1 of defaultsMask resets streak to 0, and lastWorkEndTime is set to 0 in every case, so
     * (5, 0) gives streak 5 at time 0.
     */
    public LongBreakData(int streak, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? 0 : streak, 0L);
    }

    public LongBreakData(int streak, long lastWorkEndTime) {
        this.streak = streak;
        this.lastWorkEndTime = lastWorkEndTime;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof LongBreakData)) return false;
        return this.streak == ((LongBreakData)object).streak && this.lastWorkEndTime == ((LongBreakData)object).lastWorkEndTime;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal records share a hash.
        int result = Integer.hashCode(this.streak);
        return result * 31 + Long.hashCode(this.lastWorkEndTime);
    }

    @Override
    public final String toString() {
        return "LongBreakData(streak=" + this.streak + ", lastWorkEndTime=" + this.lastWorkEndTime + ')';
    }
}
