/*
 * Returns the shared serializer instance for StreakData.
 */
package app.breaks;

import kotlinx.serialization.KSerializer;

public final class StreakDataCompanion {
    public final KSerializer serializer() {
        return StreakDataSerializer.INSTANCE;
    }
}
