/*
 * Creates its own Store on construction and marks itself ready at once.
 */
package state;

import storage.Store;

public final class StateHolder {
    public final Store store;


    public final boolean ready;

    public StateHolder() {
        store = new Store();
        ready = true;
    }
}
