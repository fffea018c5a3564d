/*
 * DataStore edit block that sets SettingsKeys.ready to true and has no captured value. invoke
 * calls create to get a fresh instance holding the MutablePreferences, runs its invokeSuspend
 * directly, and returns Unit.
 */
package app.breaks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class ReadyFlagWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    public ReadyFlagWriter(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        // Arity 2 is passed here, not the template's own arity, because the block takes the
        // preferences plus a continuation.
        ReadyFlagWriter writer = new ReadyFlagWriter(2, continuation);
        writer.preferences = preferences;
        return writer;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        ReadyFlagWriter writer = (ReadyFlagWriter) create(preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This throws only on a failure result. Through invoke the argument is Unit, so ready is
        // always written.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(SettingsKeys.ready, Boolean.valueOf(true));
        return Unit.INSTANCE;
    }
}
