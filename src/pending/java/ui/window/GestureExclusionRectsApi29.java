/*
 * Sets the view's system gesture exclusion region to one rectangle from (0, 0) to width by height,
 * its full area.
 */
package ui.window;

import android.graphics.Rect;

import app.util2.ArrayHelpers;

public final class GestureExclusionRectsApi29 extends GestureExclusionHelper {
    @Override
    public final void updateExclusionRects(TabsContext view, int width, int height) {
        view.setSystemGestureExclusionRects(ArrayHelpers.asList(new Rect[]{new Rect(0, 0, width, height)}));
    }
}
