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
 * Block given to TransformedFlow in SettingsViewModel. It takes a FlowCollector as receiver,
 * launches TabsContext in the view model scope and completes without suspending.
 */
public final class LaunchInitCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel this$0;

    public LaunchInitCollector(SettingsViewModel settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsViewModel;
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
        SettingsViewModel settingsViewModel = this.this$0;
        // Throws NullPointerException if the view model reference is null, before anything is
        // launched.
        settingsViewModel.getClass();
        // Starts the tabs work in the view model's scope when the state is first collected.
        BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TabsContext(settingsViewModel));
        return Unit.INSTANCE;
    }
}
