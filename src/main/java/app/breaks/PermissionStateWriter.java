/*
 * DataStore edit block that stores a captured PermissionState under SettingsKeys.permissionState.
 * The state is saved as its enum ordinal, not its name. create binds a fresh instance to the
 * MutablePreferences, and invoke runs it at once, returning Unit.
 */
package app.breaks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class PermissionStateWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final PermissionState mode;

    public PermissionStateWriter(PermissionState mode, Continuation continuation) {
        super(2, continuation);
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        PermissionStateWriter act = new PermissionStateWriter(this.mode, continuation);
        act.preferences = preferences;
        return act;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        PermissionStateWriter writer = (PermissionStateWriter) create(preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(SettingsKeys.permissionState, Integer.valueOf(this.mode.ordinal()));
        return Unit.INSTANCE;
    }
}
