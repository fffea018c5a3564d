/*
 * A java.util.Set also tagged with Kotlin's KMappedMarker; no own members.
 */
package app.util.collections;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ReadOnlySet extends Set, Collection, KMappedMarker {
}
