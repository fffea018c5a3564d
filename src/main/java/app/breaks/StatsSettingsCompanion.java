package app.breaks;

import kotlinx.serialization.KSerializer;

/**
 * Reached as StatsSettings.Companion; its only job is handing out the serializer.
 */
public final class StatsSettingsCompanion {
    /**
     * Returns the shared serializer instance for StatsSettings.
     */
    public final KSerializer serializer() {
        return StatsSettingsSerializer.INSTANCE;
    }
}
