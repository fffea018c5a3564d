/*
 * Each run copies the key, codec and set into a fresh instance through create, which also binds
 * the MutablePreferences. invokeSuspend then encodes the whole set as a JSON array and writes it
 * under that key. invoke runs the edit at once and returns Unit. The key and codec come from the
 * caller, so the same block can write to different keys.
 */
package app.breaks;

import kotlin.ResultKt;
import java.util.Set;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlinx.serialization.internal.LinkedHashSetSerializer;

/**
 * Edit block that stores a set of Sound as one JSON string under the key given at
 * construction.
 */
public final class SoundSetWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This is set only by create; the template instance leaves it unset, so the edit must run on
     * the instance create returns.
     */
    public Object preferences;
    public final Preferences.Key key;
    public final Json serializer;
    public final Set values;

    public SoundSetWriter(Preferences.Key key, Json serializer, Set values, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.serializer = serializer;
        this.values = values;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SoundSetWriter act = new SoundSetWriter(this.key, this.serializer, this.values, continuation);
        act.preferences = preferences;
        return act;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        SoundSetWriter writer = (SoundSetWriter) create(preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        Json jsonCodec = this.serializer;
        // LinkedHashSetSerializer writes the elements as a JSON array in the set's iteration
        // order, each encoded by the Sound serializer. An empty set is stored as "[]".
        String encoded = jsonCodec.encodeToString(new LinkedHashSetSerializer(Sound.Companion.serializer()), this.values);
        // The encoded array replaces whatever string was under the key; it is not merged with the
        // earlier set.
        preferences.set(this.key, encoded);
        return Unit.INSTANCE;
    }
}
