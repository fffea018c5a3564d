/*
 * DataStore edit block that writes a captured boolean to SettingsKeys.insistentNotification. Each
 * run uses a fresh instance made by create, which binds the MutablePreferences. invoke calls
 * invokeSuspend synchronously and returns Unit.
 */
package app.breaks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class InsistentNotificationWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final boolean value;

    public InsistentNotificationWriter(boolean value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        InsistentNotificationWriter act = new InsistentNotificationWriter(this.value, continuation);
        act.preferences = preferences;
        return act;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        InsistentNotificationWriter writer = (InsistentNotificationWriter) create(preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result throws here before the key is touched. Through invoke the argument is
        // Unit, so the write always happens.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(SettingsKeys.insistentNotification, Boolean.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
