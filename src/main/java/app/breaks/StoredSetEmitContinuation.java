/*
 * Lets a suspended StoredSetEmitter.emit call pick up where it stopped: invokeSuspend records the
 * outcome, ORs Integer.MIN_VALUE into label, then re-enters emit with a null value and itself.
 */
package app.breaks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for StoredSetEmitter.emit, holding the result and the resume label between
 * suspensions.
 */
public final class StoredSetEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StoredSetEmitter owner;

    public StoredSetEmitContinuation(StoredSetEmitter emitter, Continuation continuation) {
        super(continuation);
        this.owner = emitter;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
