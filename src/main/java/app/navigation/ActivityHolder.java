/*
 * Mutable box holding one Activity reference, null until something assigns it.
 */
package app.navigation;

import android.app.Activity;

public final class ActivityHolder {
    public Activity activity;
}
