package app.util.collections;

import java.util.Collection;
import java.util.Set;

import app.markers.ReadOnlyCollectionMarker;

/**
 * Set type tagged as read-only through the marker interface.
 */
public interface ReadOnlySet extends Set, Collection, ReadOnlyCollectionMarker {
}
