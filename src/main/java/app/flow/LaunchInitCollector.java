package app.flow;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Block given to onStart in BackupViewModel. It takes a FlowCollector as receiver,
 * launches BackupStartJob in the view model scope and completes without suspending.
 */
public final class LaunchInitCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupViewModel this$0;

    public LaunchInitCollector(BackupViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchInitCollector(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The FlowCollector argument is only cast here. The block itself never reads it.
        LaunchInitCollector launchInitCollector = (LaunchInitCollector) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchInitCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BackupViewModel viewModel = this.this$0;
        // Throws NullPointerException if the view model reference is null, before anything is
        // launched.
        viewModel.getClass();
        // Starts the backup start job in the view model's scope when the state is first collected.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BackupStartJob(viewModel));
        return Unit.INSTANCE;
    }
}
