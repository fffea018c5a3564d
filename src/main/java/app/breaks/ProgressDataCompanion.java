package app.breaks;

import kotlinx.serialization.KSerializer;

public final class ProgressDataCompanion {
    /**
     * Returns the shared serializer instance for ProgressData.
     */
    public final KSerializer serializer() {
        return ProgressDataSerializer.INSTANCE;
    }
}
