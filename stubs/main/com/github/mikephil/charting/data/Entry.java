// Stand-in for MPAndroidChart (not served by the registry): only the members this app calls.
package com.github.mikephil.charting.data;

/** One value of a data set. */
public class Entry {
    private float y;

    /**
     * Holds only y here; the library's Entry also holds an x.
     */
    public Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
