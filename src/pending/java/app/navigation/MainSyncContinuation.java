/*
 * Continuation that re-enters ActionWrapper.emit. On resume it saves the result and sets the sign
 * bit of label. It then calls emit with null and itself, returning whatever emit returns.
 */
package app.navigation;

import app.core.ActionWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActionWrapper owner;

    public MainSyncContinuation(ActionWrapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.owner.emit(null, this);
    }
}
