package app.meta;

import android.support.v4.media.session.SessionWriter;

import app.data.reader.DataReader;

import app.model.kind.Descriptor;

/**
 * Contract for writing a value, reading one back and describing its shape.
 */
public interface SessionSource {
    void attachSession(SessionWriter writer, Object value);

    Object fetch(DataReader reader);

    Descriptor state();
}
