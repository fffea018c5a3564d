package app.breaks;

import kotlinx.serialization.KSerializer;

public final class BreakRecordCompanion {
    public final KSerializer serializer() {
        // Returns the shared serializer instance for BreakRecord.
        return BreakRecordSerializer.INSTANCE;
    }
}
