package app.util.collections;

import java.util.Collection;
import java.util.Set;

import app.markers.MutableCollectionMarker;
import app.markers.MutableSetMarker;

/**
 * Set type tagged as mutable through the marker interfaces.
 */
public interface MutableSetView extends Set, Collection, MutableCollectionMarker, MutableSetMarker {
}
