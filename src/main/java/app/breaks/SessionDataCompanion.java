/*
 * Returns the shared serializer instance used for SessionData.
 */
package app.breaks;

import kotlinx.serialization.KSerializer;

public final class SessionDataCompanion {
    public final KSerializer serializer() {
        return SessionDataSerializer.INSTANCE;
    }
}
