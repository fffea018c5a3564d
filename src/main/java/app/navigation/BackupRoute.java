package app.navigation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ThemeLocals {
    public static final ComposableLambdaImpl localColors;

    static {
        ThemeContent source = ThemeContent.INSTANCE;
        // Created once when the class loads and shared by every reader.
        localColors = new ComposableLambdaImpl(990667546, false, source);
    }
}
