/*
 * Returns ThemePreference's serializer from a Lazy, so it is created on first use.
 */
package app.breaks;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class ThemePreferenceCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ThemePreference.cachedSerializer).getValue();
    }
}
