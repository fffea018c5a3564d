/*
 * Abstract subclass of Helpers that only forwards its int argument to Helpers.
 */
package app.model.kind;

import app.util.Helpers;

public abstract class BasePrimitiveKind extends Helpers {
    public BasePrimitiveKind(int i) {
        super(i);
    }
}
