package app.breaks;

import kotlinx.serialization.KSerializer;

/**
 * serializer() returns the same shared instance on every call.
 */
public final class ReminderCompanion {
    public final KSerializer serializer() {
        // Returns the shared serializer instance for Reminder.
        return ReminderSerializer.INSTANCE;
    }
}
