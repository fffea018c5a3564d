/*
 * Immutable value pairing whether the torch is enabled with whether it loops; equality, hash and
 * text are all based on both fields.
 */
package app.torch;

public final class TorchSettings {
    public final boolean enabled;
    public final boolean loop;

    public TorchSettings(boolean enabled, boolean loop) {
        this.enabled = enabled;
        this.loop = loop;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TorchSettings)) {
            return false;
        }
        TorchSettings other = (TorchSettings) obj;
        if (this.enabled != other.enabled) {
            return false;
        }
        return this.loop == other.loop;
    }

    public final int hashCode() {
        // Computed as enabled*31+loop; Boolean.hashCode gives 1231 for true and 1237 for false, so
        // (true, false) yields 1231*31+1237 = 39398.
        return (Boolean.hashCode(this.enabled) * 31) + Boolean.hashCode(this.loop);
    }

    public final String toString() {
        return "TorchSettings(enabled=" + this.enabled + ", loop=" + this.loop + ')';
    }
}
