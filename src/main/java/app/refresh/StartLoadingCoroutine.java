/*
 * onStart action for the view model's state flow. Each time collection starts, it launches
 * LoadSettingsCoroutine on the view model's scope and returns right away. Because loading runs in
 * a separate coroutine, the collector proceeds without waiting for it. The launched work belongs
 * to the view model's scope, not to that collection.
 */
package app.refresh;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;

public final class StartLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingsViewModel viewModel;

    public StartLoadingCoroutine(SettingsViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Binds the captured view model to the new completion; the value argument is ignored.
        return new StartLoadingCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        // The FlowCollector is only cast, never stored or emitted to.
        StartLoadingCoroutine startLoadingCoroutine = (StartLoadingCoroutine) create((FlowCollector) collector, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        startLoadingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in result before anything is launched.
        ResultKt.throwOnFailure(result);
        SettingsViewModel settingsViewModel = this.viewModel;
        settingsViewModel.getClass();
        // The reset runs in its own coroutine on the view model's scope. Each new
        // collection start therefore triggers one more reset.
        BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSettingsCoroutine(settingsViewModel));
        return Unit.INSTANCE;
    }
}
