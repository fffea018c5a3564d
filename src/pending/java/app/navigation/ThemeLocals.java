package app.navigation;

import app.snapshot.ComposableBlock;

public abstract class ThemeLocals {
    public static final ComposableBlock localColors;

    static {
        ThemeContent source = ThemeContent.INSTANCE;
        // Created once when the class loads and shared by every reader.
        localColors = new ComposableBlock(990667546, source, false);
    }
}
