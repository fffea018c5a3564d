package app.chart;

import app.session.SessionEntity;

/**
 * Suspend block that maps a SessionEntity through r4.a_2.g0 without ever suspending.
 */
public final class SuspendWrapper extends h4.i_2 implements p4.e_2 {
    public Object input;

    public SuspendWrapper(int arity, f4.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final f4.c_2 create(Object obj, f4.c_2 continuation) {
        // Each invocation gets a fresh instance so input is not shared.
        SuspendWrapper suspendWrapper = new SuspendWrapper(2, continuation);
        suspendWrapper.input = obj;
        return suspendWrapper;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        return ((SuspendWrapper) create((SessionEntity) p0, (f4.c_2) p1)).invokeSuspend(b4.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        g4.a_2 coroutineSingletons = g4.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; otherwise execution continues.
        D2.f_2.O(obj);
        return r4.a_2.g0((SessionEntity) this.input);
    }
}
