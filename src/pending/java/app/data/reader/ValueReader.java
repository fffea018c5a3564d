package app.data.reader;

import app.model.kind.Descriptor;

import app.serial.module.TypeModule;

import app.serial.internal.PrimitiveDescriptor;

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
    double readDouble(PrimitiveDescriptor descriptor, int i);

    boolean readBoolean(Descriptor descriptor, int i);

    String readString(Descriptor descriptor, int i);

    byte readByte(PrimitiveDescriptor descriptor, int i);

    short readShort(PrimitiveDescriptor descriptor, int i);

    char readChar(PrimitiveDescriptor descriptor, int i);

    NestedReader readNested(PrimitiveDescriptor descriptor, int i);

    /**
     * Message and group reads also take a session source and an extra object.
     */
    Object readMessage(Descriptor descriptor, int i, SessionSource sessionSource, Object obj);

    Object readGroup(Descriptor descriptor, int i, SessionSource sessionSource, Object obj);

    void readStart(Descriptor descriptor);

    TypeModule getSchema();
}
