/*
 * Coroutine body used as the onStart block of the view model's state flow. When the flow starts,
 * it launches a LoadHistoryBlock in the view model scope and returns at once, so collection is not
 * held up waiting for that job.
 */
package screen;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Launches the history loading job in the view model's scope.
 */
public final class InitSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	public final HistoryViewModel viewModel;

	public InitSuspendLambda(HistoryViewModel viewModel, Continuation continuation) {
		super(2, continuation);
		this.viewModel = viewModel;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new InitSuspendLambda(this.viewModel, completion);
	}

    @Override
    public final Object invoke(Object p1, Object p2) {
    	FlowCollector collector = (FlowCollector) p1;
        Continuation completion = (Continuation) p2;
        InitSuspendLambda lambda = (InitSuspendLambda) create(collector, completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

	@Override
	public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        HistoryViewModel delegate = this.viewModel;
        // getClass() throws NullPointerException when the view model is null, before anything is
        // launched.
        delegate.getClass();
        // The job lives in the view model scope, not the collector's, so it keeps running after
        // collection stops and ends only with that scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(delegate), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHistoryBlock(delegate, null));
        return Unit.INSTANCE;
	}
}
