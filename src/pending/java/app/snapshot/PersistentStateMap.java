package app.snapshot;

import app.persistent.HashMapNode;
import app.persistent.PersistentHashMapBase;
import app.runtime.StateKey;
import app.runtime.StateMap;
import app.runtime.StateValue;

import java.util.Map;

public final class PersistentStateMap extends PersistentHashMapBase implements StateMap {
    /**
     * Shared empty instance: the empty root node with size zero.
     */
    public static final PersistentStateMap EMPTY = new PersistentStateMap(HashMapNode.EMPTY, 0);

    public PersistentStateMap(HashMapNode hashMapNode, int i) {
        super(hashMapNode, i);
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Keys of other types are reported absent instead of cast, so no ClassCastException is
        // thrown.
        return !(obj instanceof StateKey) ? false : super.containsKey((StateKey) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        return !(obj instanceof StateValue) ? false : super.containsValue((StateValue) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof StateKey)) {
            // A key that is not a StateKey yields null, as a missing entry would.
            return null;
        }
        return (StateValue) super.get((StateKey) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        // A key that is not a StateKey returns the given default unchanged.
        return !(obj instanceof StateKey) ? obj2 : (StateValue) super.getOrDefault((StateKey) obj, (StateValue) obj2);
    }
}
