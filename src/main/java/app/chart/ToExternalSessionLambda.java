/*
 * The body of a two-argument suspend function. Invoke builds a fresh instance that holds the first
 * argument and the continuation, then runs invokeSuspend on it. InvokeSuspend converts the stored
 * SessionEntity with toExternal and returns the result directly, without suspending.
 */
package app.chart;

import app.session.SessionEntity;
import app.session.SessionEntityKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that maps a SessionEntity through toExternal without ever suspending.
 */
public final class ToExternalSessionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    public ToExternalSessionLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance, so the captured input is not shared between
        // invocations; arity 2 matches the two parameters of Function2.
        ToExternalSessionLambda lambda = new ToExternalSessionLambda(2, continuation);
        lambda.input = obj;
        return lambda;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        return ((ToExternalSessionLambda) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure; on the normal path that value is Unit
        // and is otherwise ignored.
        ResultKt.throwOnFailure(obj);
        return SessionEntityKt.toExternal((SessionEntity) this.input);
    }
}
