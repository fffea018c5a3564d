/*
 * Read-only window over a ListSource that checks indexes against the window and shifts each one by
 * offset. The constructor validates [offset, end) against the source size before it stores the
 * length.
 */
package app.util.collections;

import java.util.List;

import app.collections.AbstractListBase;
import app.sources.ListSource;
import app.util.ListUtils;

/**
 * View of the range [offset, end) of a list source.
 */
public final class SubListView extends AbstractListBase implements ReadOnlyList {
    public final ListSource source;
    public final int offset;
    public final int length;

    public SubListView(ListSource source, int offset, int end) {
        super(0);
        this.source = source;
        this.offset = offset;
        ListUtils.checkRange(offset, end, source.getSize());
        this.length = end - offset;
    }

    @Override
    public final int getSize() {
        return length;
    }

    @Override
    public final Object get(int index) {
        ListUtils.checkIndex(index, length);
        // Example: with offset 5, get(2) reads source index 7.
        return source.get(offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ListUtils.checkRange(fromIndex, toIndex, length);
        // Nested views point at the original source, so offset 5 with subList(1, 3) covers the
        // source range [6, 8).
        return new SubListView(source, offset + fromIndex, offset + toIndex);
    }
}
