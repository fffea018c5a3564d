/*
 * Continuation tied to ActionWrapper.emit. Resuming stores the result and sets the top bit of
 * label. It then calls emit again with null and this object, passing its result back.
 */
package app.navigation;

import app.core.ActionWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThemeSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActionWrapper owner;

    public ThemeSyncContinuation(ActionWrapper owner, Continuation continuation) {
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
