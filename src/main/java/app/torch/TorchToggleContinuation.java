package app.torch;

import app.alerts.TorchManager;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TorchManager.toggle. Resuming it stores the value and calls toggle again,
 * passing this.
 */
public final class TorchToggleContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TorchManager torch;

    public TorchToggleContinuation(TorchManager torch, Continuation continuation) {
        super(continuation);
        this.torch = torch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value and sets label's sign bit before re-entering toggle with this
        // as state.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.torch.toggle(this);
    }
}
