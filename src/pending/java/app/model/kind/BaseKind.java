/*
 * Abstract subclass of Helpers that only passes its int argument up to Helpers.
 */
package app.model.kind;

import app.util.Helpers;

public abstract class BaseKind extends Helpers {
    public BaseKind(int i) {
        super(i);
    }
}
