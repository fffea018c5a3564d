package app.refresh;

/**
 * One callback class whose kind picks the setter and its argument. The kind numbers mean only what
 * this switch assigns them.
 */
public final class SettingsAction implements p4.a_2 {

    public final int kind;

    public final SettingsViewModel viewModel;

    public SettingsAction(SettingsViewModel settingsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        SettingsViewModel settingsViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 7 do the same thing.
                settingsViewModel.setWorkdayOnly(false);
                return b4.z_2.a;
            case 1:
                settingsViewModel.setStrictMode(true);
                return b4.z_2.a;
            case 2:
                settingsViewModel.setStrictMode(false);
                return b4.z_2.a;
            case 3:
                settingsViewModel.setWorkdayOnly(true);
                return b4.z_2.a;
            case 4:
                settingsViewModel.setPomodoroEnabled(true);
                return b4.z_2.a;
            case 5:
                settingsViewModel.setPomodoroEnabled(false);
                return b4.z_2.a;
            case 6:
                settingsViewModel.setLongBreakEnabled(false);
                return b4.z_2.a;
            case 7:
                settingsViewModel.setWorkdayOnly(false);
                return b4.z_2.a;
            // Any kind outside 0 to 7, negatives included, enables the long break.
            default:
                settingsViewModel.setLongBreakEnabled(true);
                return b4.z_2.a;
        }
    }
}
