package app.flow;

import app.callbacks.CoroutineScope;
import app.functions.ComposableSlot;
import app.io.Path;
import app.io.PathUtils;
import app.time.DateTimeAdjust;
import app.ui.support.UiSupportKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend block that copies the file at the state's sourcePath to $targetName. It never suspends,
 * so invoke runs it to the end and returns Unit.
 */
public final class CopyFileAction extends SuspendLambda implements ComposableSlot {
    public final String $targetName;
    public final TabsState this$0;

    public CopyFileAction(TabsState tabsState, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = tabsState;
        this.$targetName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
        // A failed resumption rethrows here, before any file is touched.
        UiSupportKt.throwIfFailed(obj);
        TabsState tabsState = this.this$0;
        DateTimeAdjust.adjust(tabsState.clock.now());
        String separator = Path.DIRECTORY_SEPARATOR;
        Path source = PathUtils.toPath(tabsState.sourcePath, false);
        Path target = PathUtils.toPath(this.$targetName, false);
        tabsState.fileSystem.copy(source, target);
        return Unit.INSTANCE;
    }
}
