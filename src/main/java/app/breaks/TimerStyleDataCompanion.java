/*
 * Returns the shared serializer instance for TimerStyleData.
 */
package app.breaks;

import kotlinx.serialization.KSerializer;

public final class TimerStyleDataCompanion {
    public final KSerializer serializer() {
        return TimerStyleDataSerializer.INSTANCE;
    }
}
