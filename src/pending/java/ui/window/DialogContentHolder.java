/*
 * Builds, once at class load, the ComposableBlock that DialogLayout uses as its initial content.
 */
package ui.window;

import app.snapshot.ComposableBlock;

public abstract class DialogContentHolder {
    public static final ComposableBlock contentLambda;

    static {
        SettingsState lambdaVar = SettingsState.dialogContent;
        contentLambda = new ComposableBlock(210148896, lambdaVar, false);
    }
}
