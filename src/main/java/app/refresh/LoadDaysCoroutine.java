package app.refresh;

import java.util.List;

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

/**
 * This runs as the start action of uiState's flow. It launches a state reset and returns without
 * waiting for it.
 */
public final class LoadDaysCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingsViewModel viewModel;

    public LoadDaysCoroutine(SettingsViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadDaysCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        LoadDaysCoroutine loadDaysCoroutine = (LoadDaysCoroutine) create((FlowCollector) collector, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body runs directly and never suspends, so Unit is always returned.
        loadDaysCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List list = SettingsViewModel.schedulingDays;
        SettingsViewModel settingsViewModel = this.viewModel;
        settingsViewModel.getClass();
        // The reset runs in its own coroutine on the view model's scope. Each new
        // collection start therefore triggers one more reset.
        BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateResetCoroutine(settingsViewModel));
        return Unit.INSTANCE;
    }
}
