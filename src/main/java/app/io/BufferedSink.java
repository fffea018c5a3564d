/*
 * Sink that is also a WritableByteChannel and can write UTF-8 text.
 */
package app.io;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink writeUtf8(String str);
}
