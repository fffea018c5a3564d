package app.breaks

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.json.Json

/**
 * Collector of StoredSetFlow: decodes the set stored under [key] (variant 0 sounds, 1 streak
 * entries) and emits it downstream; an absent key gives the empty set.
 */
class StoredSetEmitter(
    private val downstream: FlowCollector<Any?>,
    private val key: Preferences.Key<String>,
    private val codec: Json,
    private val variant: Int,
) : FlowCollector<Preferences> {
    /**
     * Runs once per upstream snapshot and builds the set serializer anew on every call.
     */
    override suspend fun emit(value: Preferences) {
        val stored = value[key]
        @Suppress("UNCHECKED_CAST")
        val serializer = if (variant == 0) {
            SetSerializer(Sound.serializer())
        } else {
            SetSerializer(StreakData.Companion.serializer() as KSerializer<StreakData>)
        }
        // A malformed stored string makes decodeFromString throw, which ends the collection with
        // that error.
        downstream.emit(if (stored == null) emptySet<Any>() else codec.decodeFromString(serializer, stored))
    }
}
