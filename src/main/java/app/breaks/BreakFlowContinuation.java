package app.breaks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for BreakFlowEmitter.emit, holding the result and the resume label between
 * suspensions.
 */
public final class BreakFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BreakFlowEmitter owner;

    public BreakFlowContinuation(BreakFlowEmitter breakFlowEmitter, Continuation continuation) {
        super(continuation);
        this.owner = breakFlowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The high bit marks a resumed call so emit reuses this state instead of starting over;
        // the null value argument is then ignored.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
