/*
 * Writes a whole set of StreakData into preferences as one JSON string under the given key. invoke
 * copies the lambda through create with the preferences it receives and runs it; invokeSuspend
 * encodes and stores the set.
 */
package app.breaks;

import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlinx.serialization.internal.LinkedHashSetSerializer;

public final class StreakSetWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final Preferences.Key key;
    public final Json codec;
    /**
     * Encoded as a JSON array in the set's iteration order.
     */
    public final Set entries;

    public StreakSetWriter(Preferences.Key key, Json codec, Set entries, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.codec = codec;
        this.entries = entries;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((StreakSetWriter) create(object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        StreakSetWriter streakSetWriter = new StreakSetWriter(this.key, this.codec, this.entries, continuation);
        streakSetWriter.preferences = object;
        return streakSetWriter;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows a failure passed in on resume before anything is written.
        ResultKt.throwOnFailure(object);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        // The stored value is not read first, so any earlier set under the key is replaced rather
        // than merged.
        String encoded = codec.encodeToString(new LinkedHashSetSerializer(StreakData.Companion.serializer()), entries);
        preferences.set(key, encoded);
        return Unit.INSTANCE;
    }
}
