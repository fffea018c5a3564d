/*
 * Marker-only interface joining java.util.List with Kotlin's mutable collection and list markers.
 */
package app.util.collections;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.markers.KMutableCollection;
import kotlin.jvm.internal.markers.KMutableList;

public interface MutableListView extends List, Collection, KMutableCollection, KMutableList {
}
