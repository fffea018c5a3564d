package app.breaks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Edit block that stores a PermissionState by its ordinal under permissionState.
 */
public final class EnumOrdinalWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object collector;
    public final PermissionState mode;

    public EnumOrdinalWriter(PermissionState mode, Continuation continuation) {
        super(2, continuation);
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        // A new instance per run binds the preferences object without changing the captured mode.
        EnumOrdinalWriter act = new EnumOrdinalWriter(this.mode, continuation);
        act.collector = preferences;
        return act;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        EnumOrdinalWriter writer = (EnumOrdinalWriter) create(((MutablePreferences) preferences), ((Continuation) continuation));
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The stored ordinal depends on declaration order, so reordering PermissionState constants
        // changes what saved numbers mean.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.collector).set(BreakStoreKeys.permissionState, Integer.valueOf(this.mode.ordinal()));
        return Unit.INSTANCE;
    }
}
