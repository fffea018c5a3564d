/*
 * Final Helpers subclass with one shared instance, OBJECT, built with 18.
 */
package app.model.kind;

import app.util.Helpers;

public final class ObjectKind extends Helpers {
    public static final ObjectKind OBJECT = new ObjectKind(18);

    public ObjectKind(int i) {
        super(i);
    }
}
