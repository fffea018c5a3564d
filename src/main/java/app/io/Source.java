/*
 * Closeable source whose read fills an okio Buffer and returns a long.
 */
package app.io;

import java.io.Closeable;
import okio.Buffer;

public interface Source extends Closeable {
    long read(Buffer buffer, long j);
}
