package app.flow;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds restore's suspended locals between resumptions. It has no key field. On resume it re-enters
 * BackupManager.restore with this continuation.
 */
public final class RestoreContinuation extends ContinuationImpl {
    public Function1 collector;
    public final BackupManager owner;
    public Object result;
    public BackupManager ownerRef;
    /**
     * Its sign bit is set on every resume; the lower bits are left as they were.
     */
    public int state;

    public RestoreContinuation(BackupManager backupManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = backupManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        // Null goes as the first argument; on resume the locals come from these fields.
        return this.owner.restore(null, this);
    }
}
