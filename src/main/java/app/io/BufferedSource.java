/*
 * Source that is also a ReadableByteChannel, exposing its buffer and a boolean request.
 */
package app.io;

import java.nio.channels.ReadableByteChannel;
import okio.Buffer;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    boolean request(long j);
}
