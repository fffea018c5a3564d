package app.torch;

import app.alerts.TorchManager;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TorchManager action;

    public StartContinuation(TorchManager action, Continuation continuation) {
        super(continuation);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value and sets label's sign bit before re-entering start with this
        // as state.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.action.start(this);
    }
}
