package app.breaks;

import app.core.RequestData;
import json.SerialConfig;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import prefs.PreferenceKey;

/**
 * Continuation frame for BreakDataStore.load; it keeps the key, config, state and request across a
 * suspension.
 */
public final class LoadStateContinuation extends ContinuationImpl {
    public PreferenceKey collector;
    public Object lastValue;
    public SerialConfig config;
    public AppSettings state;
    public final BreakDataStore repository;
    public RequestData request;
    public int resumeFlags;

    public LoadStateContinuation(BreakDataStore repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.lastValue = value;
        // flags the call as a resumption
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.repository.load(null, this);
    }
}
