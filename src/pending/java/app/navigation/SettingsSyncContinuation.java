/*
 * Continuation for ActionWrapper.emit. When resumed it keeps the result and sets label's sign bit.
 * It then hands itself back to emit with a null value and returns emit's result.
 */
package app.navigation;

import app.core.ActionWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActionWrapper owner;

    public SettingsSyncContinuation(ActionWrapper owner, Continuation continuation) {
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
