/*
 * DataStore edit block that serialises a captured LongBreakData to JSON and stores it under
 * SettingsKeys.streakData. The config and the SettingsStore are captured at construction. create
 * copies both into a fresh instance holding the MutablePreferences, and invoke runs that
 * instance's invokeSuspend immediately, returning Unit.
 */
package app.breaks;

import kotlin.ResultKt;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class LongBreakDataWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final LongBreakData config;
    public final SettingsStore repository;

    public LongBreakDataWriter(SettingsStore repository, LongBreakData config, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.config = config;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        LongBreakDataWriter act = new LongBreakDataWriter(this.repository, this.config, continuation);
        act.preferences = preferences;
        return act;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        LongBreakDataWriter writer = (LongBreakDataWriter) create(preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        // Encoding goes through the store's codec field rather than a local Json, so every write
        // uses the store's configuration.
        Json jsonCodec = this.repository.codec;
        String encoded = jsonCodec.encodeToString(LongBreakData.Companion.serializer(), this.config);
        // The key is streakData, not a key named after long breaks. Any reader must look there,
        // and the whole JSON string replaces the old one.
        preferences.set(SettingsKeys.streakData, encoded);
        return Unit.INSTANCE;
    }
}
