/*
 * Marker interface joining Set with Kotlin's mapped-collection marker; it adds no methods.
 */
package app.util.view;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ReadOnlySet extends Set, Collection, KMappedMarker {
}
