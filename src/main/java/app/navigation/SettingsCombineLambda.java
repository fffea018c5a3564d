/*
 * Combines a system dark-theme flag with stored settings into a ThemeSettings. invoke copies both
 * inputs into a new instance and runs invokeSuspend on it at once, so each call works on its own
 * copy of the two fields.
 */
package app.navigation;

import app.breaks.SettingsKeys;

import app.ui.message.SettingsState;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

public final class SettingsCombineLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean darkTheme;
    public SettingsState settings;

    public SettingsCombineLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = (Boolean) obj;
        SettingsState settingsState = (SettingsState) obj2;
        Continuation continuation = (Continuation) obj3;

        SettingsCombineLambda lambda = new SettingsCombineLambda(3, continuation);

        lambda.darkTheme = booleanValue;
        lambda.settings = settingsState;

        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        boolean darkTheme = this.darkTheme;
        SettingsState settings = this.settings;

        // Dark mode needs the resolved theme preference to come out dark and dark theme not to be
        // disabled. For example, a resolved true with darkThemeDisabled true gives false. The
        // dynamic colour flag is passed through unchanged.
        boolean darkMode = SettingsKeys.resolveDarkTheme(settings.themePreference, darkTheme) && !settings.darkThemeDisabled;
        return new ThemeSettings(darkMode, settings.dynamicColor);
    }
}
