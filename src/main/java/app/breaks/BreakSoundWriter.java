/*
 * DataStore edit block that writes a captured sound name under SettingsKeys.breakSound. create
 * puts the name into a fresh instance holding the MutablePreferences. invoke then runs
 * invokeSuspend on it at once and returns Unit.
 */
package app.breaks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class BreakSoundWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final String value;

    public BreakSoundWriter(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        BreakSoundWriter act = new BreakSoundWriter(this.value, continuation);
        act.preferences = preferences;
        return act;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        BreakSoundWriter writer = (BreakSoundWriter) create(preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        Preferences.Key key = SettingsKeys.breakSound;
        String text = this.value;
        // Null becomes the empty string, so this key always receives a String. For example, null
        // is stored as "" and any non-null name is stored unchanged.
        if (text == null) {
            text = "";
        }
        preferences.set(key, text);
        return Unit.INSTANCE;
    }
}
