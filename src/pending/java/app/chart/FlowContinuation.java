/*
 * Continuation state for a suspend call on an owner of type J4.z_2. It has slots for a
 * FlowCollector, the resumed result and a label. On resumption it stores the result, sets the sign
 * bit of label and calls the owner's f with null and itself.
 */
package app.chart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowContinuation extends ContinuationImpl {
    /**
     * Nothing in this class assigns collector, so it stays null unless it is set from outside.
     */
    public FlowCollector collector;
    public Object result;
    public final J4.z_2 owner;
    public int label;

    public FlowContinuation(J4.z_2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.f(null, this);
    }
}
