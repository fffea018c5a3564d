/*
 * DataStore edit block that applies a caller-supplied transform to the stored BreakState.
 * invokeSuspend reads the JSON string under SettingsKeys.breakState and decodes it with the
 * store's Json codec. It passes the result, or a new BreakState, to the transform, then encodes
 * the transform's output back under the same key. Reading and writing happen inside the same edit,
 * so the transform works on the value it replaces. create copies the transform and store into a
 * fresh instance per run, and invoke runs it at once.
 */
package app.breaks;

import kotlin.ResultKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class BreakStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final SettingsStore repository;
    public final Function1 transform;

    public BreakStateUpdater(Function1 transform, SettingsStore repository, Continuation continuation) {
        super(2, continuation);
        this.transform = transform;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        BreakStateUpdater act = new BreakStateUpdater(this.transform, this.repository, continuation);
        act.preferences = preferences;
        return act;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        BreakStateUpdater updater = (BreakStateUpdater) create(preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BreakState breakState;
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        Preferences.Key key = SettingsKeys.breakState;
        String str = (String) preferences.get(key);
        // a missing or undecodable stored value falls back to a fresh state
        if (str != null) {
            Json jsonCodec = this.repository.codec;
            // The nullable serializer lets a stored JSON null decode to null instead of failing.
            // The check below then swaps that null for a new BreakState.
            breakState = (BreakState) jsonCodec.decodeFromString(BuiltinSerializersKt.getNullable(BreakState.Companion.serializer()), str);
            if (breakState == null) {
                breakState = new BreakState();
            }
        } else {
            breakState = new BreakState();
        }
        // The transform always receives a non-null BreakState, and whatever it returns is what
        // gets stored. For example, a function that returns its argument unchanged rewrites the
        // same state.
        BreakState view = (BreakState) this.transform.invoke(breakState);
        Json jsonCodec = this.repository.codec;
        // This uses the same key and codec as the read, so the next run of this block can decode
        // what is written here.
        preferences.set(key, jsonCodec.encodeToString(BreakState.Companion.serializer(), view));
        return Unit.INSTANCE;
    }
}
