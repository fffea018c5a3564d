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
 * Suspend lambda that reads stored statistics settings, passes it through store, and writes the result
 * back under the same key.
 */
public final class StatsSettingsStore extends SuspendLambda implements Function2<Object, Object, Object> {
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

    public StatsSettingsStore(Function1 store, SettingsStore owner, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // Each invocation works on a fresh copy carrying the preferences as its value.
        return ((StatsSettingsStore) create(object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        StatsSettingsStore statsSettingsStore = new StatsSettingsStore(this.store, this.owner, continuation);
        statsSettingsStore.preferences = object;
        return statsSettingsStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resumed value is a failure before any work is done.
        ResultKt.throwOnFailure(object);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        // The same key is read and then written, so the result replaces exactly what was just
        // decoded.
        Preferences.Key key = PreferenceKeys.statsSettings;
        String encoded = (String) preferences.get(key);
        SettingsStore owner = this.owner;
        StatsSettings data;
        // Falls back to fresh data when nothing is stored or it decodes to null.
        decoded: {
            if (encoded != null) {
                // The nullable serializer lets a stored JSON null decode to null instead of
                // failing. A malformed string throws here, before anything is written.
                data = (StatsSettings) owner.json.decodeFromString(BuiltinSerializersKt.getNullable(StatsSettings.Companion.serializer()), encoded);
                if (data != null) {
                    break decoded;
                }
            }
            // The defaults are DURATION, DAYS, DAYS and no breaks.
            data = new StatsSettings();
        }
        // store.invoke always receives non-null data because of the fallback above.
        StatsSettings updated = (StatsSettings) store.invoke(data);
        // Overwrites the stored string with the re-encoded result under the statistics key.
        preferences.set(key, owner.json.encodeToString(StatsSettings.Companion.serializer(), updated));
        return Unit.INSTANCE;
    }
}
