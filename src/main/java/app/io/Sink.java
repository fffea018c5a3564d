/*
 * Closeable, flushable sink whose write takes an okio Buffer and a long.
 */
package app.io;

import java.io.Closeable;
import okio.Buffer;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    void close();

    void flush() throws IOException;

    void write(Buffer buffer, long j);
}
