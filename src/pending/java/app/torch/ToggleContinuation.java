package app.torch;

import app.core.ActionWrapper;

import app.coroutines.Continuation;

import app.coroutines.impl.ContinuationImpl;

public final class ToggleContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ActionWrapper action;

    public ToggleContinuation(ActionWrapper action, Continuation continuation) {
        super(continuation);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value and sets label's sign bit before re-entering perform with this
        // as state.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.action.perform(null, this);
    }
}
