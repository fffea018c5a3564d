package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the result and state of BackupManager.load across a suspension. Resuming calls load again
 * with this continuation.
 */
public final class LoadContinuation extends ContinuationImpl {
    public final BackupManager loader;
    public Object result;
    public int state;

    public LoadContinuation(BackupManager backupManager, Continuation continuation) {
        super(continuation);
        this.loader = backupManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
