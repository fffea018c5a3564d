package app.breaks;

import kotlinx.serialization.KSerializer;

/**
 * Reached as UiSettings.Companion; it only hands out the serializer instance.
 */
public final class UiSettingsCompanion {
    public final KSerializer serializer() {
        // Returns the shared serializer instance for UiSettings.
        return UiSettingsSerializer.INSTANCE;
    }
}
