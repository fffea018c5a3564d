/*
 * Contract for writing a value to an Encoder, reading it back from a Decoder, and exposing its
 * descriptor.
 */
package app.meta;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface KSerializer {
    void serialize(Encoder encoder, Object value);

    Object deserialize(Decoder decoder);

    SerialDescriptor getDescriptor();
}
