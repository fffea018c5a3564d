/*
 * Continuation frame for a suspending ActionWrapper.perform call. On resume it saves the result,
 * sets the sign bit of label while keeping its lower bits, and calls perform again with null and
 * itself.
 */
package app.refresh;

import app.core.ActionWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ActionWrapper owner;

    public FetchContinuation(ActionWrapper actionWrapper, Continuation completion) {
        super(completion);
        this.owner = actionWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE changes only the top bit, so the lower bits already in label
        // stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.perform(null, this);
    }
}
