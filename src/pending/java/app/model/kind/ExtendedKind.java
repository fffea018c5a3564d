/*
 * Nine shared ExtendedKind constants, KIND_F through KIND_N. Each is a separate instance built
 * with the same argument 18 and passed through ExtendedBaseKind to Helpers.
 */
package app.model.kind;

public final class ExtendedKind extends ExtendedBaseKind {
    public static final ExtendedKind KIND_F = new ExtendedKind(18);

    public static final ExtendedKind KIND_G = new ExtendedKind(18);

    public static final ExtendedKind KIND_H = new ExtendedKind(18);

    public static final ExtendedKind KIND_I = new ExtendedKind(18);

    public static final ExtendedKind KIND_J = new ExtendedKind(18);

    public static final ExtendedKind KIND_K = new ExtendedKind(18);

    public static final ExtendedKind KIND_L = new ExtendedKind(18);

    public static final ExtendedKind KIND_M = new ExtendedKind(18);

    public static final ExtendedKind KIND_N = new ExtendedKind(18);

    /**
     * The constructor is public, so instances beyond these constants can be created.
     */
    public ExtendedKind(int i) {
        super(i);
    }
}
