/*
 * Continuation state for a suspend call on ActionWrapper. It stores the resumed result and a
 * label, and on resumption hands itself back to the owner's f method with null as the first
 * argument.
 */
package app.chart;

import app.core.ActionWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorContinuation extends ContinuationImpl {
    public Object result;
    public final ActionWrapper owner;
    public int label;

    public FlowCollectorContinuation(ActionWrapper actionWrapper, Continuation continuation) {
        super(continuation);
        this.owner = actionWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits unchanged before calling back into
        // the owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.f(null, this);
    }
}
