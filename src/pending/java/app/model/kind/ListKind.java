/*
 * Final Helpers subclass with one shared instance, LIST, built with 18.
 */
package app.model.kind;

import app.util.Helpers;

public final class ListKind extends Helpers {
    public static final ListKind LIST = new ListKind(18);

    public ListKind(int i) {
        super(i);
    }
}
