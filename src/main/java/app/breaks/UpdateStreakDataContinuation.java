/*
 * Carries the working state of SettingsStore.updateStreakData across suspensions: the streak data,
 * data store, key and codec it holds, plus the result and label. invokeSuspend records the
 * outcome, sets the sign bit of label and re-enters updateStreakData with a null argument.
 */
package app.breaks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.datastore.preferences.core.Preferences;
import kotlinx.serialization.json.Json;
import androidx.datastore.core.DataStore;

public final class UpdateStreakDataContinuation extends ContinuationImpl {
    public StreakData streakData;
    public DataStore store;
    public Preferences.Key key;
    public Json codec;
    public Object result;
    public int label;
    public final SettingsStore owner;

    public UpdateStreakDataContinuation(SettingsStore settingsStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = settingsStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateStreakData(null, this);
    }
}
