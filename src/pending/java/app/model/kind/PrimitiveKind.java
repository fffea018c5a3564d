/*
 * Four shared PrimitiveKind constants, PRIM_F to PRIM_I, each a separate instance created with the
 * same argument 18 through BasePrimitiveKind.
 */
package app.model.kind;

public final class PrimitiveKind extends BasePrimitiveKind {
    public static final PrimitiveKind PRIM_F = new PrimitiveKind(18);

    public static final PrimitiveKind PRIM_G = new PrimitiveKind(18);

    public static final PrimitiveKind PRIM_H = new PrimitiveKind(18);

    public static final PrimitiveKind PRIM_I = new PrimitiveKind(18);

    public PrimitiveKind(int i) {
        super(i);
    }
}
