/*
 * Adapts an upstream flow so that each collection sends its items through a StoredSetEmitter bound
 * to one preferences key and one JSON codec. Completion is reported as Unit. The variant field
 * picks emitter mode 0 or 1.
 */
package app.breaks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.datastore.preferences.core.Preferences;
import kotlinx.serialization.json.Json;

/**
 * Flow that wraps each downstream collector in a StoredSetEmitter for the given key and codec.
 */
public final class StoredSetFlow implements Flow {
    // Selects which emitter variant wraps the downstream collector.
    public final int variant;
    public final Flow upstream;
    public final Preferences.Key key;
    public final Json codec;

    /**
     * A variant of 0 selects emitter mode 0, and any other value, such as 2, selects mode 1.
     */
    public StoredSetFlow(Flow upstream, Preferences.Key key, Json codec, int variant) {
        this.variant = variant;
        this.upstream = upstream;
        this.key = key;
        this.codec = codec;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                // Each collect call wraps its own collector in a new emitter, so two collections
                // do not share an emitter.
                Object object = this.upstream.collect(new StoredSetEmitter(collector, this.key, this.codec, 0), continuation);
                // The COROUTINE_SUSPENDED marker is passed back so that the caller suspends too;
                // any other upstream result is replaced with Unit.
                return object != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object;
            }
            default: {
                Object object = this.upstream.collect(new StoredSetEmitter(collector, this.key, this.codec, 1), continuation);
                return object != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : object;
            }
        }
    }
}
