/*
 * Abstract base for a list whose update methods return a PersistentList instead of changing this
 * one. Subclasses supply addLast, indexed set, replace and remove, filtering and a builder. This
 * class derives contains, containsAll, iteration and subList from indexOf, listIterator(int) and
 * get. Bulk addition goes through a single builder.
 */
package app.collect.persistent;

import app.util.view.ListSlice;

import app.util2.IndexedListBase;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.collect.iter.ElementFilter;

import app.functions.markers.KMappedMarker;

public abstract class PersistentList extends IndexedListBase implements List, Collection, KMappedMarker {
    public abstract PersistentList addLast(Object obj);

    public abstract PersistentBuilder builder();

    @Override
    public final boolean contains(Object obj) {
        // Membership uses whatever equality indexOf applies.
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable list = (Iterable) collection;
        // An empty argument is contained in any list, including an empty one.
        if (list instanceof Collection && ((Collection) list).isEmpty()) {
            return true;
        }
        for (Object item : list) {
            if (!contains(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Feeds every element into one builder from builder() and returns the list that build()
     * yields.
     */
    public PersistentList addAllCopy(Collection collection) {
        PersistentBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    public abstract PersistentList withFilter(ElementFilter filter);

    public abstract PersistentList setAt(int i, Object obj);

    public abstract PersistentList replaceAt(int i, Object obj);

    public abstract PersistentList removeAt(int i);

    @Override
    public final Iterator iterator() {
        // Both iterators start at index 0 through the subclass's listIterator(int).
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final List subList(int i, int i2) {
        // Returns a view: ListSlice reads through to this list at an offset and checks the bounds.
        return new ListSlice(this, i, i2);
    }

    public PersistentList() {
        super(0);
    }
}
