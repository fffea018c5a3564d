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

/**
 * Suspend lambda that reads stored break settings, passes them through store, and writes the
 * result back.
 */
public final class BreakSettingsStore extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final Function1 store;
    public final SettingsStore owner;

    public BreakSettingsStore(Function1 store, SettingsStore owner, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // Each invocation works on a fresh copy carrying the preferences as its value.
        return ((BreakSettingsStore) create((MutablePreferences) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        BreakSettingsStore breakSettingsStore = new BreakSettingsStore(this.store, this.owner, continuation);
        breakSettingsStore.preferences = object;
        return breakSettingsStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resumed value is a failure before any work is done.
        ResultKt.throwOnFailure(object);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        Preferences.Key key = PreferenceKeys.breakSettings;
        String encoded = (String) preferences.get(key);
        SettingsStore owner = this.owner;
        BreakSettings settings;
        // Falls back to default settings when nothing is stored or it decodes to null.
        decoded: {
            if (encoded != null) {
                settings = (BreakSettings) owner.json.decodeFromString(BuiltinSerializersKt.getNullable(BreakSettings.Companion.serializer()), encoded);
                if (settings != null) {
                    break decoded;
                }
            }
            settings = new BreakSettings();
        }
        // store.invoke always receives non-null settings, because the fallback above substitutes the
        // defaults.
        BreakSettings updated = (BreakSettings) store.invoke(settings);
        // Overwrites the stored string with the re-encoded settings under the break settings key.
        preferences.set(key, owner.json.encodeToString(BreakSettings.Companion.serializer(), updated));
        return Unit.INSTANCE;
    }
}
