/*
 * DataStore edit block that writes a captured int to SettingsKeys.vibrationStrength. create makes
 * a fresh instance bound to the MutablePreferences for each run. invoke executes its invokeSuspend
 * directly and returns Unit.
 */
package app.breaks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class VibrationStrengthWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final int value;

    public VibrationStrengthWriter(int value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        VibrationStrengthWriter act = new VibrationStrengthWriter(this.value, continuation);
        act.preferences = preferences;
        return act;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        VibrationStrengthWriter writer = (VibrationStrengthWriter) create(preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(SettingsKeys.vibrationStrength, Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
