package app.breaks;

import kotlinx.serialization.KSerializer;

public final class SettingsCompanion {
    public final KSerializer serializer() {
        // Serializer is taken from a lazily cached value held on ThemePreference.
        return (KSerializer) ((b4.g_2) ThemePreference.cachedSerializer).getValue();
    }
}
