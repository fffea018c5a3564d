/*
 * Holds one shared SizeSpec constructed with the value 13.
 */
package app.render.path;

import app.layout.SizeSpec;

public final class ConstantsHolder {
    public static final SizeSpec SIZE_SPEC = new SizeSpec(13);
}
