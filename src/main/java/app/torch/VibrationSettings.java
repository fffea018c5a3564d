/*
 * Immutable value of a vibration strength and a loop flag, compared, hashed and printed by both
 * fields.
 */
package app.torch;

public final class VibrationSettings {
    public final int strength;
    public final boolean loop;

    public VibrationSettings(int strength, boolean loop) {
        this.strength = strength;
        this.loop = loop;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VibrationSettings)) {
            return false;
        }
        VibrationSettings other = (VibrationSettings) obj;
        if (this.strength != other.strength) {
            return false;
        }
        return this.loop == other.loop;
    }

    public final int hashCode() {
        // Computed as strength*31+Boolean.hashCode(loop); strength 3 with loop true gives 93+1231
        // = 1324, and large strengths simply wrap on overflow.
        return (Integer.hashCode(this.strength) * 31) + Boolean.hashCode(this.loop);
    }

    public final String toString() {
        return "VibrationSettings(strength=" + this.strength + ", loop=" + this.loop + ')';
    }
}
