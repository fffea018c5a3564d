/*
 * List iterator over either an array or a single value, chosen by the constructor. The mode field
 * switches next and previous between indexing the stored array and returning the stored object.
 * Index and size bookkeeping come from IndexedListIterator, whose hasNext and hasPrevious guard
 * every step.
 */
package app.collect.persistent;

import java.util.NoSuchElementException;

import app.collect.iter.IndexedListIterator;

// mode 0 walks an array, mode 1 yields a single element
public final class SingleElementIterator extends IndexedListIterator {
    /**
     * Holds either the Object[] or the single value, depending on mode; it is cast to an array
     * only in mode 0.
     */
    public final Object element;
    public final int mode;

    public SingleElementIterator(Object[] elements, int index, int size) {
        super(index, size, 1);
        this.mode = 0;
        this.element = elements;
    }

    public SingleElementIterator(int index, Object obj) {
        super(index, 1, 1);
        this.mode = 1;
        this.element = obj;
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object[] elements = (Object[]) this.element;
                int i = this.index;
                this.index = i + 1;
                // Post-increment: index 2 returns elements[2] and leaves the cursor at 3.
                return elements[i];
            default:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.index++;
                return this.element;
        }
    }

    @Override
    public final Object previous() {
        switch (this.mode) {
            case 0:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                // Decrements first, so previous returns the element just before the cursor, the
                // one the last next returned.
                int i = this.index - 1;
                this.index = i;
                return ((Object[]) this.element)[i];
            default:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                this.index--;
                return this.element;
        }
    }
}
