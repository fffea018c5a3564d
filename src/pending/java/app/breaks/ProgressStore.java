package app.breaks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that reads stored progress data, passes it through store, and writes the result
 * back under the same key.
 */
public final class ProgressStore extends SuspendLambda implements Function2 {
    public Object value;
    public final p4.c_2 store;
    public final BreakDataStore owner;

    public ProgressStore(p4.c_2 store, BreakDataStore owner, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // Each invocation works on a fresh copy carrying the preferences as its value.
        return ((ProgressStore) create((I1.b_2) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ProgressStore progressStore = new ProgressStore(this.store, this.owner, continuation);
        progressStore.value = object;
        return progressStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resumed value is a failure before any work is done.
        D2.f_2.O(object);
        I1.b_2 preferences = (I1.b_2) value;
        I1.e_2 key = PreferenceKeys.progressData;
        String encoded = (String) preferences.c(key);
        BreakDataStore owner = this.owner;
        ProgressData data;
        // Falls back to fresh data when nothing is stored or it decodes to null.
        decoded: {
            if (encoded != null) {
                data = (ProgressData) owner.json.decodeFromString(z0.c_2.s(ProgressData.Companion.serializer()), encoded);
                if (data != null) {
                    break decoded;
                }
            }
            data = new ProgressData();
        }
        // store.c always receives non-null data because of the fallback above.
        ProgressData updated = (ProgressData) store.c(data);
        // Overwrites the stored string with the re-encoded result under the progress key.
        preferences.e(key, owner.json.encodeToString(ProgressData.Companion.serializer(), updated));
        return Unit.INSTANCE;
    }
}
