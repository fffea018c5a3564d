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
 * Suspend lambda that reads stored UI settings, passes them through store, and writes the
 * result back.
 */
public final class UiSettingsStore extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Mutable preferences of the running edit. It is set by create on the copy that runs and stays
     * null on the original.
     */
    public Object preferences;
    public final Function1 store;
    /**
     * Supplies the Json codec used both to decode and to re-encode.
     */
    public final SettingsStore owner;

    public UiSettingsStore(Function1 store, SettingsStore owner, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // Each invocation works on a fresh copy carrying the preferences as its value.
        return ((UiSettingsStore) create(object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        UiSettingsStore uiSettingsStore = new UiSettingsStore(this.store, this.owner, continuation);
        uiSettingsStore.preferences = object;
        return uiSettingsStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resumed value is a failure before any work is done.
        ResultKt.throwOnFailure(object);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        // The same key is read and then written, so the result replaces exactly what was just
        // decoded.
        Preferences.Key key = PreferenceKeys.uiSettings;
        String encoded = (String) preferences.get(key);
        SettingsStore owner = this.owner;
        UiSettings settings;
        // Falls back to default settings when nothing is stored or it decodes to null.
        decoded: {
            if (encoded != null) {
                // The nullable serializer lets a stored JSON null decode to null instead of
                // failing. A malformed string throws here, before anything is written.
                settings = (UiSettings) owner.json.decodeFromString(BuiltinSerializersKt.getNullable(UiSettings.Companion.serializer()), encoded);
                if (settings != null) {
                    break decoded;
                }
            }
            // The defaults are the SYSTEM theme, all switches off and field8 at zero.
            settings = new UiSettings();
        }
        // store.invoke always receives non-null settings, because the fallback above substitutes the
        // defaults.
        UiSettings updated = (UiSettings) store.invoke(settings);
        // Overwrites the stored string with the re-encoded settings under the UI settings key.
        preferences.set(key, owner.json.encodeToString(UiSettings.Companion.serializer(), updated));
        return Unit.INSTANCE;
    }
}
