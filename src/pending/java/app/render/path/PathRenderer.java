/*
 * Renders a Path onto a RenderTarget at the given x/y offsets and scales.
 */
package app.render.path;

import app.render.RenderTarget;

import android.graphics.Path;

public interface PathRenderer {
    void renderPath(RenderTarget target, Path path, float offsetX, float offsetY, float scaleX, float scaleY);
}
