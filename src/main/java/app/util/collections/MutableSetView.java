/*
 * Marker-only interface joining java.util.Set with Kotlin's mutable collection and set markers.
 */
package app.util.collections;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.markers.KMutableCollection;
import kotlin.jvm.internal.markers.KMutableSet;

public interface MutableSetView extends Set, Collection, KMutableCollection, KMutableSet {
}
