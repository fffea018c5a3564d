/*
 * Shared ThemeSpec built at class load from the default palette, with one ColorSet filling both
 * colour slots.
 */
package app.theme;

import app.colors.ColorSet;
import app.colors.Palette;
import app.colors.ThemeSpec;

public abstract class AppTheme {
    public static final ThemeSpec theme;

    static {
        ColorSet colors = new ColorSet(false);
        theme = new ThemeSpec(Palette.DEFAULT, colors, colors);
    }
}
