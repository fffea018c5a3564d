package app.breaks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for BreakFlowEmitter.emit during collection.
 */
public final class BreakCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BreakFlowEmitter owner;

    public BreakCollectContinuation(BreakFlowEmitter breakFlowEmitter, Continuation continuation) {
        super(continuation);
        this.owner = breakFlowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // High bit marks a resume so emit continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
