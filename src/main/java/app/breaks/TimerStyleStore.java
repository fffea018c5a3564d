/*
 * A suspend lambda that edits preferences: it decodes the stored timer style, hands it to the
 * store function and writes the function's result back as JSON under the timer style key. create
 * binds the received preferences to a new copy that carries the same function and owner, invoke
 * runs that copy at once, and invokeSuspend does the read, transform and write.
 */
package app.breaks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.functions.Function1;

public final class TimerStyleStore extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Maps the current style to the one to save; its result is cast to TimerStyleData.
     */
    public final Function1 store;
    /**
     * Supplies the json codec used both to decode and to re-encode the style.
     */
    public final SettingsStore owner;

    public TimerStyleStore(Function1 store, SettingsStore owner, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((TimerStyleStore) create(object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        TimerStyleStore timerStyleStore = new TimerStyleStore(this.store, this.owner, continuation);
        timerStyleStore.preferences = object;
        return timerStyleStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows a failure passed in on resume before preferences are touched.
        ResultKt.throwOnFailure(object);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        Preferences.Key key = PreferenceKeys.timerStyle;
        String encoded = (String) preferences.get(key);
        SettingsStore owner = this.owner;
        TimerStyleData style;
        // Falls back to the default style when nothing is stored or it decodes to null.
        decoded: {
            if (encoded != null) {
                // The nullable serializer lets a stored JSON null decode to null, which then takes
                // the default path; a malformed string still throws from decodeFromString.
                style = (TimerStyleData) owner.json.decodeFromString(BuiltinSerializersKt.getNullable(TimerStyleData.Companion.serializer()), encoded);
                if (style != null) {
                    break decoded;
                }
            }
            style = new TimerStyleData();
        }
        // store.invoke always receives a non-null style; on first run that is the no-argument default.
        TimerStyleData updated = (TimerStyleData) store.invoke(style);
        // The encoded result replaces the stored string even when store returns an equal style.
        preferences.set(key, owner.json.encodeToString(TimerStyleData.Companion.serializer(), updated));
        return Unit.INSTANCE;
    }
}
