/*
 * Window on a PersistentList from index from up to to, which maps each index into the backing list
 * by adding offset.
 */
package app.util.view;

import app.checks.IndexChecks;
import app.collect.persistent.PersistentList;
import app.util2.IndexedListBase;

import java.util.List;

public final class ListSlice extends IndexedListBase {
    public final PersistentList backing;
    public final int offset;
    public final int size;

    public ListSlice(PersistentList list, int from, int to) {
        super(0);
        this.backing = list;
        this.offset = from;
        // Bounds are checked against the backing size before size is derived: from 2 to 5 gives
        // size 3.
        IndexChecks.checkRangeIndexes(from, to, list.getSize());
        this.size = to - from;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.size);
        return this.backing.get(index + this.offset);
    }

    @Override
    public final List subList(int from, int to) {
        IndexChecks.checkRangeIndexes(from, to, this.size);
        // Nested slices point at the same backing list with the offsets added, so slices never
        // chain.
        return new ListSlice(this.backing, this.offset + from, this.offset + to);
    }
}
