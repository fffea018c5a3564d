/*
 * Continuation state for a suspend call on ActionWrapper. It keeps the resumed result and a label,
 * and on resumption passes itself back to the owner's f method with null as the first argument.
 */
package app.chart;

import app.core.ActionWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {
    public Object result;
    public final ActionWrapper owner;
    public int label;

    public CollectorContinuation(ActionWrapper actionWrapper, Continuation continuation) {
        super(continuation);
        this.owner = actionWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves all lower bits untouched before re-entering the
        // owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.f(null, this);
    }
}
