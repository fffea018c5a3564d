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
 * Suspend lambda that reads the stored reminder, passes it through store, and writes the
 * result back under the same key.
 */
public final class ReminderStore extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Applied once per run to the decoded or default reminder; its result replaces the stored
     * JSON.
     */
    public final Function1 store;
    /**
     * Supplies json, the same instance the reminder flow decodes this key with.
     */
    public final SettingsStore owner;

    public ReminderStore(Function1 store, SettingsStore owner, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // Each invocation works on a fresh copy so the captured preferences are never shared
        // between runs.
        return ((ReminderStore) create(object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The store and owner are shared by reference; only the preferences differ between copies.
        ReminderStore reminderStore = new ReminderStore(this.store, this.owner, continuation);
        reminderStore.preferences = object;
        return reminderStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resumed value is a failure; there is no suspension point after it.
        ResultKt.throwOnFailure(object);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        Preferences.Key key = PreferenceKeys.reminder;
        String encoded = (String) preferences.get(key);
        SettingsStore owner = this.owner;
        Reminder record;
        // Falls back to a fresh reminder when nothing is stored or it decodes to null.
        decoded: {
            if (encoded != null) {
                // Malformed JSON makes decodeFromString throw, which fails the edit before store
                // runs.
                record = (Reminder) owner.json.decodeFromString(BuiltinSerializersKt.getNullable(Reminder.Companion.serializer()), encoded);
                if (record != null) {
                    break decoded;
                }
            }
            record = new Reminder();
        }
        // store.invoke receives a non-null record even on first run, so it never has to handle a
        // missing value.
        Reminder updated = (Reminder) store.invoke(record);
        // The updated record is re-encoded and overwrites the previous string; a throw from
        // encoding leaves the old value in place.
        preferences.set(key, owner.json.encodeToString(Reminder.Companion.serializer(), updated));
        return Unit.INSTANCE;
    }
}
