package app.meta;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Contract for writing a value, reading one back and describing its shape.
 */
public interface SessionSource {
    void attachSession(Encoder writer, Object value);

    Object fetch(Decoder reader);

    SerialDescriptor state();
}
