package app.flow;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import okio.FileSystem;
import okio.Path;
import java.io.IOException;
import java.io.UncheckedIOException;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend block that copies the file at destinationPath over sourcePath, then releases the backup
 * manager whatever the outcome.
 */
public final class RestoreFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupManager this$0;

    public RestoreFileAction(BackupManager backupManager, Continuation continuation) {
        super(2, continuation);
        this.this$0 = backupManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create gives a new lambda bound to the same manager, so no state carries over
        // between runs.
        return new RestoreFileAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value invokeSuspend returns is ignored. The body has no suspension point, so it
        // either finishes or throws within this call, and invoke then returns Unit.
        RestoreFileAction restoreFileAction = (RestoreFileAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        restoreFileAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BackupManager backupManager = this.this$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This sits outside the try, so a failed resumption rethrows without calling release.
        ResultKt.throwOnFailure(obj);
        try {
            backupManager.clock.now();
            FileSystem fileSystem = backupManager.fileSystem;
            String separator = Path.DIRECTORY_SEPARATOR;
            // Here sourcePath is the copy target, while in CopyFileAction it is the source.
            // Swapping the arguments would overwrite the other file.
            fileSystem.copy(Path.get(backupManager.destinationPath, false), Path.get(backupManager.sourcePath, false));
            // The finally block below releases the manager before this value reaches the caller.
            return Unit.INSTANCE;
        } catch (IOException e) {
            // okio declares IOException, which javac makes this block catch; the step that runs it sees it unchecked.
            throw new UncheckedIOException(e);
        } finally {
            // Always released, even when the copy fails.
            BackupManager.release(backupManager);
        }
    }
}
