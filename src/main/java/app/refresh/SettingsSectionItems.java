package app.refresh;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Each field wraps one shared SettingsSectionContent in its own ComposableLambdaImpl. All three are created
 * once, when the class loads.
 */
public abstract class SettingsSectionItems {

    public static final ComposableLambdaImpl focusIcon;

    public static final ComposableLambdaImpl timerStyleIcon;

    public static final ComposableLambdaImpl notificationsIcon;

    static {
        SettingsSectionContent settingsSectionContent = SettingsSectionContent.focus;
        // Each wrapper gets a different integer, and all three pass false.
        focusIcon = new ComposableLambdaImpl(-253236396, false, settingsSectionContent);
        SettingsSectionContent settingsSectionContent2 = SettingsSectionContent.timerStyle;
        timerStyleIcon = new ComposableLambdaImpl(-1601476227, false, settingsSectionContent2);
        SettingsSectionContent settingsSectionContent3 = SettingsSectionContent.notifications;
        notificationsIcon = new ComposableLambdaImpl(820277532, false, settingsSectionContent3);
    }
}
