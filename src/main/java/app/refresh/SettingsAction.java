/*
 * Zero-argument callback that maps kind to one view model update: show or hide the reminder-time
 * or workday-start picker, or set the notification or flag state.
 */
package app.refresh;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsAction implements Function0<Unit> {

    public final int kind;

    public final SettingsViewModel viewModel;

    /**
     * kind is fixed at construction, so one instance always performs the same action.
     */
    public SettingsAction(SettingsViewModel settingsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Unit invoke() {
        SettingsViewModel settingsViewModel = this.viewModel;
        // Kinds 0 and 7 both hide the workday-start picker. Any kind outside 0 to 7, negatives
        // included, reaches default and sets the flag to true. Every branch returns Unit.
        switch (this.kind) {
            case 0:
                settingsViewModel.setShowWorkdayStartPicker(false);
                return Unit.INSTANCE;
            case 1:
                settingsViewModel.setShowReminderTimePicker(true);
                return Unit.INSTANCE;
            case 2:
                settingsViewModel.setShowReminderTimePicker(false);
                return Unit.INSTANCE;
            case 3:
                settingsViewModel.setShowWorkdayStartPicker(true);
                return Unit.INSTANCE;
            case 4:
                settingsViewModel.setNotificationState(true);
                return Unit.INSTANCE;
            case 5:
                settingsViewModel.setNotificationState(false);
                return Unit.INSTANCE;
            case 6:
                settingsViewModel.setFlagState(false);
                return Unit.INSTANCE;
            case 7:
                settingsViewModel.setShowWorkdayStartPicker(false);
                return Unit.INSTANCE;
            default:
                settingsViewModel.setFlagState(true);
                return Unit.INSTANCE;
        }
    }
}
