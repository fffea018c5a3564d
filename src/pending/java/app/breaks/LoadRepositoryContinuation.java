package app.breaks;

import flow.ResumableBlock;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for ResumableBlock.invokeSuspend, holding the last resumed value.
 */
public final class LoadRepositoryContinuation extends ContinuationImpl {
    public Object state;
    public final ResumableBlock repository;
    public int resumeFlags;

    public LoadRepositoryContinuation(ResumableBlock repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.state = value;
        // flags the call as a resumption
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.repository.invokeSuspend(null, this);
    }
}
