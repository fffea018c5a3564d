package app.chart;

import app.core.ActionWrapper;

/**
 * Continuation that lets the owner's f resume with the stored result.
 */
public final class CollectorContinuation extends h4.c_2 {
    public Object result;
    public final ActionWrapper owner;
    public int label;

    public CollectorContinuation(ActionWrapper actionWrapper, f4.c_2 continuation) {
        super(continuation);
        this.owner = actionWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here tells f that this call is a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.f(null, this);
    }
}
