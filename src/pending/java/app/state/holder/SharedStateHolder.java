package app.state.holder;

import app.common.Store;

/**
 * Singleton holder of a shared {@link Store}.
 */
public final class SharedStateHolder {
    /**
     * Mutable and shared process-wide; it is null until assigned.
     */
    public static Store state;
    public static final SharedStateHolder instance = new SharedStateHolder();
}
