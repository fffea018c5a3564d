package app.data.reader;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import app.meta.SessionSource;

/**
 * Reads typed values from a descriptor by element index.
 */
public interface ValueReader {
    int readSize(SerialDescriptor descriptor);

    int readInt(SerialDescriptor descriptor, int i);

    long readLong(SerialDescriptor descriptor, int i);

    float readFloat(SerialDescriptor descriptor, int i);

    /**
     * double, byte, short, char and nested reads take a PrimitiveDescriptor, not a plain
     * SerialDescriptor.
     */
    double readDouble(PrimitiveSerialDescriptor descriptor, int i);

    boolean readBoolean(SerialDescriptor descriptor, int i);

    String readString(SerialDescriptor descriptor, int i);

    byte readByte(PrimitiveSerialDescriptor descriptor, int i);

    short readShort(PrimitiveSerialDescriptor descriptor, int i);

    char readChar(PrimitiveSerialDescriptor descriptor, int i);

    Decoder readNested(PrimitiveSerialDescriptor descriptor, int i);

    /**
     * Message and group reads also take a session source and an extra object.
     */
    Object readMessage(SerialDescriptor descriptor, int i, SessionSource sessionSource, Object obj);

    Object readGroup(SerialDescriptor descriptor, int i, SessionSource sessionSource, Object obj);

    void readStart(SerialDescriptor descriptor);

    SerializersModule getSchema();
}
