/*
 * Persistent hash map typed as a StateMap from StateKey to StateValue. The Map lookups accept any
 * Object, so each override checks the type first and answers false, null or the default for keys
 * or values of other types instead of passing them on.
 */
package app.snapshot;

import app.persistent.HashMapNode;
import app.persistent.PersistentHashMapBase;
import app.runtime.StateKey;
import app.runtime.StateMap;
import app.runtime.StateValue;

import java.util.Map;

public final class PersistentStateMap extends PersistentHashMapBase implements StateMap {
    /**
     * Shared empty map: the empty root node with size 0.
     */
    public static final PersistentStateMap EMPTY = new PersistentStateMap(HashMapNode.EMPTY, 0);

    public PersistentStateMap(HashMapNode root, int size) {
        super(root, size);
    }

    @Override
    public final boolean containsKey(Object key) {
        return !(key instanceof StateKey) ? false : super.containsKey((StateKey) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        return !(value instanceof StateValue) ? false : super.containsValue((StateValue) value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof StateKey)) {
            return null;
        }
        return (StateValue) super.get((StateKey) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // With a StateKey key, defaultValue must be a StateValue or null, or the cast throws
        // ClassCastException.
        return !(key instanceof StateKey) ? defaultValue : (StateValue) super.getOrDefault((StateKey) key, (StateValue) defaultValue);
    }
}
