/*
 * Continuation frame for ResumableBlock.invokeSuspend. On resume it records the value it received,
 * marks itself, and calls back into the block with itself as the continuation.
 */
package app.breaks;

import flow.ResumableBlock;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableBlockContinuation extends ContinuationImpl {
    public Object state;
    public final ResumableBlock block;
    public int resumeFlags;

    public ResumableBlockContinuation(ResumableBlock block, Continuation continuation) {
        super(continuation);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.state = value;
        // flags the call as a resumption
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.block.invokeSuspend(null, this);
    }
}
