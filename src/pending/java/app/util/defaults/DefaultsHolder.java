/*
 * Holds one shared DefaultValue constructed with 16.
 */
package app.util.defaults;

import app.ui.support.DefaultValue;

public abstract class DefaultsHolder {
    public static final DefaultValue DEFAULT_VALUE = new DefaultValue(16);
}
