package app.render.path;

import android.graphics.Path;

/**
 * Draws a Path with a PathStyle at an offset and scale; DEFAULT exposes PathDefaults.
 */
public interface PathDrawer {
    PathDefaults DEFAULT = app.render.path.PathDefaults.INSTANCE;

    void drawPath(Path path, PathStyle stroke, float offsetX, float offsetY, float scaleX, float scaleY);
}
