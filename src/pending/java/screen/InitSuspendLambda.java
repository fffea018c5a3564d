package screen;

import androidx.lifecycle.ViewModelKt;

import b4.z_2;

import p4.e_2;

/**
 * Launches the history loading job in the view model's scope.
 */
public final class InitSuspendLambda extends h4.i_2 implements e_2 {
	public final HistoryViewModel viewModel;

	public InitSuspendLambda(HistoryViewModel viewModel, f4.c_2 continuation) {
		super(2, continuation);
		this.viewModel = viewModel;
	}

	@Override
	public final f4.c_2 create(Object value, f4.c_2 completion) {
		// value is ignored; each call gets a new instance bound to the same view model and the
		// given completion.
		InitSuspendLambda lambda = new InitSuspendLambda(this.viewModel, completion);
		return lambda;
	}

    @Override
    public final Object invoke(Object p1, Object p2) {
    	J4.i_2 collector = (J4.i_2) p1;
        f4.c_2 completion = (f4.c_2) p2;
        InitSuspendLambda lambda = (InitSuspendLambda) create((Object) collector, completion);
        z_2 unit = z_2.a;
        // invokeSuspend runs directly and its result is dropped; unit is returned either way.
        lambda.invokeSuspend(unit);
        return unit;
    }

	@Override
	public final Object invokeSuspend(Object result) {
		g4.a_2 suspended = g4.a_2.COROUTINE_SUSPENDED;
        D2.f_2.O(result);
        HistoryViewModel delegate = this.viewModel;
        delegate.getClass();
        // The load job belongs to viewModelScope, which is cancelled when the view model is
        // cleared, not to the collector that triggered it.
        G4.F_2.x(ViewModelKt.getViewModelScope(delegate), null, null, new LoadHistoryBlock(delegate, null), 3);
        // Never returns COROUTINE_SUSPENDED, so this block completes without suspending.
        return z_2.a;
	}
}
