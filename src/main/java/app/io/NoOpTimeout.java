/*
 * okio Timeout whose throwIfReached does nothing, so it never throws.
 */
package app.io;

import okio.Timeout;

public final class NoOpTimeout extends Timeout {
    @Override
    public final void throwIfReached() {
    }
}
