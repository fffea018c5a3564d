package app.breaks;

import kotlinx.serialization.KSerializer;

public final class BreakSettingsCompanion {
    public final KSerializer serializer() {
        // Returns the shared serializer instance for BreakSettings.
        return BreakSettingsSerializer.INSTANCE;
    }
}
