/*
 * Two shared ColorKind instances, FIRST and SECOND, both built with the argument 18.
 */
package app.model.kind;

public final class ColorKind extends BaseKind {
    public static final ColorKind FIRST = new ColorKind(18);
    public static final ColorKind SECOND = new ColorKind(18);

    public ColorKind(int i) {
        super(i);
    }
}
