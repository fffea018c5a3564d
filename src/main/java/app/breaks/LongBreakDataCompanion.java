/*
 * Returns the shared serializer instance for LongBreakData.
 */
package app.breaks;

import kotlinx.serialization.KSerializer;

public final class LongBreakDataCompanion {
    public final KSerializer serializer() {
        return LongBreakDataSerializer.INSTANCE;
    }
}
