/*
 * Returns the shared serializer instance for BreakBudgetData.
 */
package app.breaks;

import kotlinx.serialization.KSerializer;

public final class BreakBudgetDataCompanion {
    public final KSerializer serializer() {
        return BreakBudgetDataSerializer.INSTANCE;
    }
}
