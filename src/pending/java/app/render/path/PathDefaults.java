/*
 * Singleton carrying the default TabsState, DEFAULT, exposed as DEFAULT_KIND.
 */
package app.render.path;

public final class PathDefaults {
    public static final PathDefaults INSTANCE = new PathDefaults();
    public static final TabsState DEFAULT_KIND = TabsState.DEFAULT;
}
