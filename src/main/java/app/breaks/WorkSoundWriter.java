/*
 * A preferences edit lambda that stores one string under PreferenceKeys.workSound. create makes a
 * copy holding the same value and the received preferences, and invokeSuspend writes it, replacing
 * any earlier value.
 */
package app.breaks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;

public final class WorkSoundWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Written exactly as given, with no encoding.
     */
    public final String value;

    public WorkSoundWriter(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // Each invocation works on a fresh copy with the given preferences.
        return ((WorkSoundWriter) create(object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        WorkSoundWriter preferenceWriter = new WorkSoundWriter(this.value, continuation);
        preferenceWriter.preferences = object;
        return preferenceWriter;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows a failure passed in on resume, so nothing is written in that case.
        ResultKt.throwOnFailure(object);
        ((MutablePreferences) preferences).set(PreferenceKeys.workSound, value);
        return Unit.INSTANCE;
    }
}
