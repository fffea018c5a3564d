/*
 * Mutable holder of the last cached sizes, a float remainder and packed constraints, tied to one
 * LambdaDispatcher. The constraints start from createConstraints(0, 0, 15).
 */
package app.lazygrid;

import app.unit.ConstraintsUtils;

public final class LazyMeasureState {

    public LazyCachedSizes lastMeasure;

    public float remainder;

    public long constraints;

    public final LambdaDispatcher owner;

    public LazyMeasureState(LambdaDispatcher owner) {
        this.owner = owner;
        this.constraints = ConstraintsUtils.createConstraints(0, 0, 15);
    }
}
