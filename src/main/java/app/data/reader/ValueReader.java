package app.data.reader;

import app.model.kind.Descriptor;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import app.meta.SessionSource;

/**
 * Reads typed values from a descriptor by element index.
 */
public interface ValueReader {
    int readSize(Descriptor descriptor);

    int readInt(Descriptor descriptor, int i);

    long readLong(Descriptor descriptor, int i);

    float readFloat(Descriptor descriptor, int i);

    /**
     * double, byte, short, char and nested reads take a PrimitiveDescriptor, not a plain
     * Descriptor.
     */
    double readDouble(PrimitiveSerialDescriptor descriptor, int i);

    boolean readBoolean(Descriptor descriptor, int i);

    String readString(Descriptor descriptor, int i);

    byte readByte(PrimitiveSerialDescriptor descriptor, int i);

    short readShort(PrimitiveSerialDescriptor descriptor, int i);

    char readChar(PrimitiveSerialDescriptor descriptor, int i);

    Decoder readNested(PrimitiveSerialDescriptor descriptor, int i);

    /**
     * Message and group reads also take a session source and an extra object.
     */
    Object readMessage(Descriptor descriptor, int i, SessionSource sessionSource, Object obj);

    Object readGroup(Descriptor descriptor, int i, SessionSource sessionSource, Object obj);

    void readStart(Descriptor descriptor);

    SerializersModule getSchema();
}
