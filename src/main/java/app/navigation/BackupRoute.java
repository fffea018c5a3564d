/*
 * Builds, once at class load, a shared composable lambda wrapping BackupScreenContent under a
 * fixed key.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class BackupRoute {
    public static final ComposableLambdaImpl content;

    static {
        BackupScreenContent source = BackupScreenContent.INSTANCE;
        content = new ComposableLambdaImpl(990667546, false, source);
    }
}
