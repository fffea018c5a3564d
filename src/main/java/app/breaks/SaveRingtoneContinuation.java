package app.breaks;

import androidx.datastore.core.DataStore;
import kotlinx.serialization.json.Json;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.datastore.preferences.core.Preferences;

/**
 * Continuation frame for SettingsStore.saveRingtone; it keeps the key, json, sound and data store
 * across a suspension.
 */
public final class SaveRingtoneContinuation extends ContinuationImpl {
    public Preferences.Key key;
    /**
     * Holds the value delivered on resumption, for the resumed saveRingtone call to read.
     */
    public Object lastValue;
    public Json json;
    public Sound sound;
    public final SettingsStore repository;
    public DataStore dataStore;
    public int resumeFlags;

    /**
     * The caller's continuation is kept as completion, so the result of saveRingtone reaches it
     * when the call finishes.
     */
    public SaveRingtoneContinuation(SettingsStore repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.lastValue = value;
        // flags the call as a resumption
        this.resumeFlags |= Integer.MIN_VALUE;
        // load and saveRingtone are two names of one method; the store names it saveRingtone.
        return this.repository.saveRingtone(null, this);
    }
}
