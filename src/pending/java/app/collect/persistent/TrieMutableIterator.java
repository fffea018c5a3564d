/*
 * Mutable list iterator over a PersistentBuilder. It reads elements through a TrieNodeIterator
 * over the builder's root and then from its tail array, and add, remove and set write through the
 * builder. A saved modCount is checked against the builder's before each operation, so changes
 * made elsewhere throw ConcurrentModificationException. After each write of its own it refreshes
 * its state through updateRoot.
 */
package app.collect.persistent;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

import app.collect.iter.IndexedListIterator;

public final class TrieMutableIterator extends IndexedListIterator {
    public TrieNodeIterator tailIterator;
    /**
     * Index of the element last returned by next or previous, or -1 when nothing may be removed or
     * set; add and remove reset it.
     */
    public int lastIndex;
    public int modCount;
    public final PersistentBuilder owner;

    public TrieMutableIterator(PersistentBuilder builder, int index) {
        super(index, builder.size, 1);
        this.owner = builder;
        this.modCount = builder.getModCount();
        this.lastIndex = -1;
        updateRoot();
    }

    public final void checkModification() {
        if (this.modCount != this.owner.getModCount()) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final void add(Object obj) {
        checkModification();
        this.owner.add(this.index, obj);
        // The cursor moves past the inserted element, so a following next returns the element
        // after it.
        this.index++;
        this.size = this.owner.getSize();
        this.modCount = this.owner.getModCount();
        this.lastIndex = -1;
        updateRoot();
    }

    public final void updateRoot() {
        Object[] root = this.owner.root;
        if (root == null) {
            this.tailIterator = null;
            return;
        }
        // Same rounding as TrieIterator: size 40 gives 32, and indices from 32 on are read from
        // tail.
        int rootEnd = (this.owner.size - 1) & -32;
        int start = this.index;
        if (start > rootEnd) {
            start = rootEnd;
        }
        // rootShift grows by 5 per level, so shift 0 means height 1 and shift 5 means height 2.
        int height = (this.owner.rootShift / 5) + 1;
        TrieNodeIterator trie = this.tailIterator;
        if (trie == null) {
            this.tailIterator = new TrieNodeIterator(root, start, rootEnd, height);
            return;
        }
        // Reuses the existing node iterator and grows its path array only when the trie has become
        // taller.
        trie.index = start;
        trie.size = rootEnd;
        trie.height = height;
        if (trie.path.length < height) {
            trie.path = new Object[height];
        }
        trie.path[0] = root;
        boolean atEdge = start == rootEnd;
        trie.atRightEdge = atEdge;
        // At the right edge, the path is filled for start-1, the last element of the root part.
        trie.fillPath(start - (atEdge ? 1 : 0), 1);
    }

    @Override
    public final Object next() {
        checkModification();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.lastIndex = this.index;
        TrieNodeIterator trie = this.tailIterator;
        if (trie == null) {
            // With no root, every element lives in tail and is indexed directly.
            Object[] tail = this.owner.tail;
            int i = this.index;
            this.index = i + 1;
            return tail[i];
        }
        if (!trie.hasNext()) {
            Object[] tail = this.owner.tail;
            int i2 = this.index;
            this.index = i2 + 1;
            // Past the root part, tail indices are offset by the root part's size.
            return tail[i2 - trie.size];
        }
        this.index++;
        return trie.next();
    }

    @Override
    public final Object previous() {
        checkModification();
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        this.lastIndex = this.index - 1;
        TrieNodeIterator trie = this.tailIterator;
        if (trie == null) {
            Object[] tail = this.owner.tail;
            this.index--;
            int i = this.index;
            return tail[i];
        }
        int i2 = trie.size;
        if (this.index > i2) {
            Object[] tail = this.owner.tail;
            int i3 = this.index - 1;
            this.index = i3;
            return tail[i3 - i2];
        }
        this.index--;
        return trie.previous();
    }

    @Override
    public final void remove() {
        checkModification();
        int i = this.lastIndex;
        if (i == -1) {
            throw new IllegalStateException();
        }
        this.owner.removeAt(i);
        int i2 = this.lastIndex;
        // After next, lastIndex is below the cursor, so the cursor moves back by one. After
        // previous, lastIndex equals index and the cursor stays.
        if (i2 < this.index) {
            this.index = i2;
        }
        this.size = this.owner.getSize();
        this.modCount = this.owner.getModCount();
        this.lastIndex = -1;
        updateRoot();
    }

    @Override
    public final void set(Object obj) {
        checkModification();
        int i = this.lastIndex;
        if (i == -1) {
            throw new IllegalStateException();
        }
        this.owner.set(i, obj);
        // lastIndex is kept, so set may be called again before the next move; modCount is re-read
        // so the next check passes.
        this.modCount = this.owner.getModCount();
        updateRoot();
    }
}
