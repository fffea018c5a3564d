/*
 * Derives window flag bits and dialog options from either a bit mask or explicit values, with
 * value equality. The flags int starts at 262144, adds 8 for a non-focusable window, 8192 for
 * SecureOn, and 0x200 when decorFitsSystemWindows is false.
 */
package ui.window;

import app.runtime.CompositionValue;
import app.util.HashUtils;

public final class DialogWindowFlags {
    public final int flags;
    public final boolean inheritSecure;
    public final boolean dismissOnClickOutside;
    public final boolean usePlatformDefaultWidth;
    public final boolean decorFitsSystemWindows;

    public DialogWindowFlags(int mask) {
        // Bit 1 set makes the window non-focusable, bit 2 sets dismissOnClickOutside and bit 4
        // sets usePlatformDefaultWidth; the policy is Inherit and decor fitting true. Mask 0
        // yields flags 262144 and mask 1 yields 262152.
        this((mask & 1) == 0, (mask & 2) != 0, (mask & 4) != 0, IndexAction.Inherit, true);
    }

    public DialogWindowFlags(boolean focusable, boolean dismissOnClickOutside, boolean usePlatformDefaultWidth, IndexAction securePolicy, boolean decorFitsSystemWindows) {
        int base;
        CompositionValue windowType = TabsState.local;
        if (!focusable) {
            base = 262152;
        } else {
            base = 262144;
        }

        if (securePolicy == IndexAction.SecureOn) {
            base |= 8192;              // FLAG_SECURE
        }

        // True only for Inherit; SecureOn is recorded in flags instead, and any other policy
        // leaves this false.
        boolean inheritSecure = securePolicy == IndexAction.Inherit;

        int flags = !decorFitsSystemWindows ? base | 0x200 : base;    // FLAG_LAYOUT_NO_LIMITS

        this.flags = flags;
        this.inheritSecure = inheritSecure;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.usePlatformDefaultWidth = usePlatformDefaultWidth;
        this.decorFitsSystemWindows = decorFitsSystemWindows;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DialogWindowFlags)) return false;
        DialogWindowFlags that = (DialogWindowFlags) o;
        return this.flags == that.flags
               && this.inheritSecure == that.inheritSecure
               && this.dismissOnClickOutside == that.dismissOnClickOutside
               && this.usePlatformDefaultWidth == that.usePlatformDefaultWidth
               && this.decorFitsSystemWindows == that.decorFitsSystemWindows;
    }

    @Override
    public final int hashCode() {
        int hash = 31 * this.flags;
        hash = HashUtils.combine(hash, 31, this.inheritSecure);
        hash = HashUtils.combine(hash, 31, this.dismissOnClickOutside);
        hash = HashUtils.combine(hash, 31, this.usePlatformDefaultWidth);
        hash = HashUtils.combine(hash, 31, this.decorFitsSystemWindows);
        // Boolean.hashCode(false) adds the same constant to every hash, so it never changes
        // whether two hashes match.
        return Boolean.hashCode(false) + hash;
    }
}
