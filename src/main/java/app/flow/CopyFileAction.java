/*
 * Suspend block that copies the file at the manager's sourcePath to the path named by $targetName.
 * It runs to completion without suspending: invoke builds a fresh instance bound to the given
 * continuation and calls invokeSuspend directly. An okio IOException reaches whatever runs the
 * block as an UncheckedIOException.
 */
package app.flow;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import okio.Path;
import java.io.IOException;
import java.io.UncheckedIOException;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CopyFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $targetName;
    public final BackupManager this$0;

    public CopyFileAction(BackupManager backupManager, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = backupManager;
        this.$targetName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance, so the captured manager and target name are paired with
        // a new continuation.
        return new CopyFileAction(this.this$0, this.$targetName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CopyFileAction copyFileAction = (CopyFileAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        copyFileAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the block is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        BackupManager backupManager = this.this$0;
        backupManager.clock.now();
        String separator = Path.DIRECTORY_SEPARATOR;
        // Both strings become okio paths without being normalized.
        Path source = Path.get(backupManager.sourcePath, false);
        Path target = Path.get(this.$targetName, false);
        try {
            backupManager.fileSystem.copy(source, target);
        } catch (IOException e) {
            // okio declares IOException, which javac makes this block catch; the step that runs it sees it unchecked.
            throw new UncheckedIOException(e);
        }
        return Unit.INSTANCE;
    }
}
