/*
 * List iterator over a trie-backed list. Indices below rootEnd come from a TrieNodeIterator over
 * the root nodes, the rest from the buffer array, and this iterator's index counts across both
 * parts.
 */
package app.collect.persistent;

import java.util.NoSuchElementException;

import app.collect.iter.IndexedListIterator;

public final class TrieIterator extends IndexedListIterator {
    public final Object[] buffer;
    public final TrieNodeIterator tail;

    public TrieIterator(Object[] root, Object[] buffer, int index, int size, int height) {
        super(index, size, 1);
        this.buffer = buffer;
        // (size-1) rounded down to a multiple of 32: size 70 gives 64, size 32 gives 0. It becomes
        // the node iterator's size.
        int rootEnd = (size - 1) & -32;
        this.tail = new TrieNodeIterator(root, index > rootEnd ? rootEnd : index, rootEnd, height);
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        TrieNodeIterator trie = this.tail;
        if (trie.hasNext()) {
            this.index++;
            return trie.next();
        }
        Object[] elements = this.buffer;
        int i = this.index;
        this.index = i + 1;
        // Buffer positions are offset by the node part's size: with size 64, index 64 reads
        // buffer[0].
        return elements[i - trie.size];
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        TrieNodeIterator trie = this.tail;
        // A cursor past the node part steps back within the buffer; otherwise it steps back within
        // the trie.
        if (i > trie.size) {
            int i2 = this.index - 1;
            this.index = i2;
            return this.buffer[i2 - trie.size];
        }
        int i3 = i - 1;
        this.index = i3;
        return trie.previous();
    }
}
