/*
 * Builds, once at class load, a ComposableBlock around SettingsState.popupContent.
 */
package ui.window;

import app.snapshot.ComposableBlock;

public abstract class PopupContentHolder {
    public static final ComposableBlock popupContentLambda;

    static {
        SettingsState lambdaVar = SettingsState.popupContent;
        popupContentLambda = new ComposableBlock(-1131826196, lambdaVar, false);
    }
}
