/*
 * A shared spacing spec built once by Theme.createSpacing with fixed arguments, plus a style
 * derived from it.
 */
package app.ui.compose;

import app.spacing.SpacingSpec;
import app.spacing.style.SpacingStyle;
import app.theme.Theme;

public abstract class DefaultSpacing {

    public static final SpacingSpec spacing = Theme.createSpacing(0, 7, null);

    /**
     * Style built on top of {@link #spacing}.
     */
    public static final SpacingStyle defaultStyle = new SpacingStyle(spacing, false);
}
