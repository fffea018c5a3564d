package app.data.reader;

import app.model.kind.Descriptor;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import app.meta.KSerializer;

/**
 * Reads typed values from a descriptor by element index.
 */
public interface CompositeDecoder {
    int decodeCollectionSize(Descriptor descriptor);

    int decodeIntElement(Descriptor descriptor, int i);

    long decodeLongElement(Descriptor descriptor, int i);

    float decodeFloatElement(Descriptor descriptor, int i);

    /**
     * double, byte, short, char and nested reads take a PrimitiveDescriptor, not a plain
     * Descriptor.
     */
    double decodeDoubleElement(PrimitiveSerialDescriptor descriptor, int i);

    boolean decodeBooleanElement(Descriptor descriptor, int i);

    String decodeStringElement(Descriptor descriptor, int i);

    byte decodeByteElement(PrimitiveSerialDescriptor descriptor, int i);

    short decodeShortElement(PrimitiveSerialDescriptor descriptor, int i);

    char decodeCharElement(PrimitiveSerialDescriptor descriptor, int i);

    Decoder decodeInlineElement(PrimitiveSerialDescriptor descriptor, int i);

    /**
     * Serializable element reads also take a deserializer and the previous value.
     */
    Object decodeSerializableElement(Descriptor descriptor, int i, KSerializer deserializer, Object obj);

    Object decodeNullableSerializableElement(Descriptor descriptor, int i, KSerializer deserializer, Object obj);

    void endStructure(Descriptor descriptor);

    SerializersModule getSerializersModule();
}
