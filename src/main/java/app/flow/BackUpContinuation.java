package app.flow;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds backUp's suspended locals between resumptions. On resume it stores the result and calls
 * BackupManager.backUp again with this continuation.
 */
public final class BackUpContinuation extends ContinuationImpl {
    public Function1 collector;
    public String key;
    public final BackupManager owner;
    public Object result;
    public BackupManager ownerRef;
    public int state;

    /**
     * continuationImpl is the caller's continuation, resumed once backUp finishes.
     */
    public BackUpContinuation(BackupManager backupManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = backupManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Kept so the re-entered backUp reads it as the value of the suspension it paused at.
        this.result = obj;
        // Flags the state as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        // The callback is null: the re-entered call takes its locals from this continuation.
        return this.owner.backUp(null, this);
    }
}
