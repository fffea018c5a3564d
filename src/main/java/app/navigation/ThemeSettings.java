/*
 * Immutable pair of theme flags, dark mode and dynamic colour, with value equality so two
 * instances holding the same flags compare and hash alike.
 */
package app.navigation;

public final class ThemeSettings {
    public final boolean darkTheme;
    public final boolean isDynamicTheme;

    public ThemeSettings(boolean darkTheme, boolean isDynamicTheme) {
        this.darkTheme = darkTheme;
        this.isDynamicTheme = isDynamicTheme;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ThemeSettings)) {
            return false;
        }

        ThemeSettings obj = (ThemeSettings) other;

        if (this.darkTheme != obj.darkTheme) {
            return false;
        }

        return this.isDynamicTheme == obj.isDynamicTheme;
    }

    @Override
    public final int hashCode() {
        // For example, darkTheme true and dynamic false give 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.isDynamicTheme) + (Boolean.hashCode(this.darkTheme) * 31);
    }

    @Override
    public final String toString() {
        return "ThemeSettings(darkTheme=" + this.darkTheme + ", isDynamicTheme=" + this.isDynamicTheme + ")";
    }
}
