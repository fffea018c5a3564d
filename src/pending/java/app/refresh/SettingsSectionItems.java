package app.refresh;

/**
 * Each field wraps one shared SettingsSectionContent in its own e0.d_2. All three are created
 * once, when the class loads.
 */
public abstract class SettingsSectionItems {

    public static final e0.d_2 focusIcon;

    public static final e0.d_2 timerStyleIcon;

    public static final e0.d_2 notificationsIcon;

    static {
        SettingsSectionContent settingsSectionContent = SettingsSectionContent.focus;
        // Each wrapper gets a different integer, and all three pass false.
        focusIcon = new e0.d_2(-253236396, settingsSectionContent, false);
        SettingsSectionContent settingsSectionContent2 = SettingsSectionContent.timerStyle;
        timerStyleIcon = new e0.d_2(-1601476227, settingsSectionContent2, false);
        SettingsSectionContent settingsSectionContent3 = SettingsSectionContent.notifications;
        notificationsIcon = new e0.d_2(820277532, settingsSectionContent3, false);
    }
}
