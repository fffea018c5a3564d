/*
 * Three theme choices; the enum's serializer is built on first use of cachedSerializer, from
 * values() under the class's qualified name.
 */
package app.breaks;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.internal.EnumSerializer;

/** The app theme; stored in UiSettings.theme. */
public enum ThemePreference {
    SYSTEM, LIGHT, DARK;

    public static final ThemePreferenceCompanion Companion = new ThemePreferenceCompanion();
    public static final Lazy cachedSerializer =
            LazyKt.lazy(() -> new EnumSerializer<>("app.breaks.ThemePreference", values()));
}
