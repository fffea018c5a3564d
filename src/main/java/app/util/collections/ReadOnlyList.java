/*
 * A java.util.List also tagged with Kotlin's KMappedMarker; no own members.
 */
package app.util.collections;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ReadOnlyList extends List, Collection, KMappedMarker {
}
