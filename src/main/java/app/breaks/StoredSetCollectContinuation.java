/*
 * Resumes a suspended StoredSetEmitter.emit call: invokeSuspend stores the outcome, sets the sign
 * bit of label and calls emit again with a null value and this object as its continuation.
 */
package app.breaks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for StoredSetEmitter.emit during collection.
 */
public final class StoredSetCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StoredSetEmitter owner;

    public StoredSetCollectContinuation(StoredSetEmitter emitter, Continuation continuation) {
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
