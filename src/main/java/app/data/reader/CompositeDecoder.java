/*
 * Declares how a structure is read element by element. Each element read takes the structure's
 * descriptor and the element's index i, and alongside them stand the collection size, the end of
 * the structure and the serializers module. The serializable reads take the app.meta KSerializer,
 * not the kotlinx one.
 */
package app.data.reader;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import app.meta.KSerializer;

public interface CompositeDecoder {
    /**
     * Gives the number of elements of the collection that descriptor describes.
     */
    int decodeCollectionSize(SerialDescriptor descriptor);

    int decodeIntElement(SerialDescriptor descriptor, int i);

    long decodeLongElement(SerialDescriptor descriptor, int i);

    float decodeFloatElement(SerialDescriptor descriptor, int i);

    /**
     * double, byte, short, char and nested reads take a PrimitiveDescriptor, not a plain
     * SerialDescriptor.
     */
    double decodeDoubleElement(PrimitiveSerialDescriptor descriptor, int i);

    boolean decodeBooleanElement(SerialDescriptor descriptor, int i);

    String decodeStringElement(SerialDescriptor descriptor, int i);

    byte decodeByteElement(PrimitiveSerialDescriptor descriptor, int i);

    short decodeShortElement(PrimitiveSerialDescriptor descriptor, int i);

    char decodeCharElement(PrimitiveSerialDescriptor descriptor, int i);

    /**
     * Returns a Decoder for the element rather than a decoded value.
     */
    Decoder decodeInlineElement(PrimitiveSerialDescriptor descriptor, int i);

    /**
     * Serializable element reads also take a deserializer and the previous value.
     */
    Object decodeSerializableElement(SerialDescriptor descriptor, int i, KSerializer deserializer, Object obj);

    Object decodeNullableSerializableElement(SerialDescriptor descriptor, int i, KSerializer deserializer, Object obj);

    void endStructure(SerialDescriptor descriptor);

    SerializersModule getSerializersModule();
}
