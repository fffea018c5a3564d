/*
 * Immutable set of dialog window options compared by value. The int constructor reads only bit 4
 * of its mask, into usePlatformDefaultWidth; both dismiss flags and decorFitsSystemWindows are
 * always true and the secure policy is always Inherit.
 */
package ui.window;

import androidx.compose.ui.window.SecureFlagPolicy;

public final class DialogProperties {
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;
    public final SecureFlagPolicy securePolicy;
    public final boolean usePlatformDefaultWidth;
    public final boolean decorFitsSystemWindows;

    public DialogProperties(int mask) {
        SecureFlagPolicy securePolicy = SecureFlagPolicy.Inherit;
        // For example, mask 4 or 7 gives true and mask 3 gives false.
        boolean usePlatformDefaultWidth = (mask & 4) != 0;
        this.dismissOnBackPress = true;
        this.dismissOnClickOutside = true;
        this.securePolicy = securePolicy;
        this.usePlatformDefaultWidth = usePlatformDefaultWidth;
        this.decorFitsSystemWindows = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogProperties)) {
            return false;
        }
        DialogProperties other = (DialogProperties) obj;
        // All five fields take part, the same ones hashed below, so equal instances hash alike.
        if (this.dismissOnBackPress != other.dismissOnBackPress || this.dismissOnClickOutside != other.dismissOnClickOutside || this.securePolicy != other.securePolicy || this.usePlatformDefaultWidth != other.usePlatformDefaultWidth || this.decorFitsSystemWindows != other.decorFitsSystemWindows) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order with multiplier 31.
        int hash = (Boolean.hashCode(this.dismissOnBackPress) * 31 + Boolean.hashCode(this.dismissOnClickOutside)) * 31;
        int hash2 = ((this.securePolicy.hashCode() + hash) * 31 + Boolean.hashCode(this.usePlatformDefaultWidth)) * 31;
        return Boolean.hashCode(this.decorFitsSystemWindows) + hash2;
    }
}
