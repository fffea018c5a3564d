/*
 * DataStore edit block that stores a captured int under SettingsKeys.workdayStart. create places
 * the int and the MutablePreferences into a new instance. invoke runs it at once and returns Unit.
 */
package app.breaks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class WorkdayStartWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final int value;

    public WorkdayStartWriter(int value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        WorkdayStartWriter act = new WorkdayStartWriter(this.value, continuation);
        act.preferences = preferences;
        return act;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        WorkdayStartWriter writer = (WorkdayStartWriter) create(preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(SettingsKeys.workdayStart, Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
