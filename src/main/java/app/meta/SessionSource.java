package app.meta;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.Decoder;

import app.model.kind.Descriptor;

/**
 * Contract for writing a value, reading one back and describing its shape.
 */
public interface SessionSource {
    void attachSession(Encoder writer, Object value);

    Object fetch(Decoder reader);

    Descriptor state();
}
