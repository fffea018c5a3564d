package app.util.collections;

import java.util.Collection;
import java.util.List;

import app.markers.MutableCollectionMarker;
import app.markers.MutableListMarker;

/**
 * List type tagged as mutable through the marker interfaces.
 */
public interface MutableListView extends List, Collection, MutableCollectionMarker, MutableListMarker {
}
