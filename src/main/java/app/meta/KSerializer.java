package app.meta;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.Decoder;

import app.model.kind.Descriptor;

/**
 * Contract for writing a value, reading one back and describing its shape.
 */
public interface KSerializer {
    void serialize(Encoder encoder, Object value);

    Object deserialize(Decoder decoder);

    Descriptor getDescriptor();
}
