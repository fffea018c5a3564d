/*
 * Turns one edited value from the label settings UI into a new Label pushed to the view model. The
 * mode, fixed at construction, picks which field p1 fills: 0 the color, 1 the Label's boolean
 * flag, and 2 to 7 plus the default branch one TimerProfile setting each. Every branch copies the
 * Label captured at construction, so successive calls on one instance do not build on each other's
 * changes; each sends that stored state with just its own field replaced.
 */
package dialog.compose;

import kotlin.Unit;
import app.timer.TimerProfile;
import app.data.Label;
import kotlin.jvm.functions.Function1;
import app.viewmodel.EntryViewModel;

/**
 * p1 must match the mode's type, Integer or Boolean; another type throws ClassCastException, and
 * null throws NullPointerException when unboxed.
 */
public final class StateUpdateCallback implements Function1<Object, Object> {
    public final int mode;
    public final EntryViewModel viewModel;
    public final Label state;

    public StateUpdateCallback(EntryViewModel viewModel, Label state, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        return switch (mode) {
            case 0: {
                // The Integer is widened to long to fit that argument of Label.copy.
                long colorIndex = ((Integer) p1).intValue();
                // The Label.copy mask differs by what changes: 61 here for the color, 55 for the
                // flag in case 1, and 47 in every case that swaps in a new TimerProfile.
                Label newState = Label.copy(this.state, null, colorIndex, false, null, 61);
                this.viewModel.update(newState);
                yield Unit.INSTANCE;
            }
            case 1: {
                boolean useDefaultTimeProfile = ((Boolean) p1).booleanValue();
                Label newState = Label.copy(this.state, null, 0L, useDefaultTimeProfile, null, 55);
                this.viewModel.update(newState);
                yield Unit.INSTANCE;
            }
            case 2: {
                boolean isCountdown = ((Boolean) p1).booleanValue();
                // Every TimerProfile mask is 255 with one bit cleared, and each mode clears a
                // different bit that lines up with the one argument it fills. For example, mode 3
                // uses 253 = 255 - 2 with workDuration second.
                TimerProfile newProfile = TimerProfile.copy(this.state.options, isCountdown, 0, false, 0, false, 0, 0, 0, 254);
                Label newState = Label.copy(this.state, null, 0L, false, newProfile, 47);
                this.viewModel.update(newState);
                yield Unit.INSTANCE;
            }
            case 3: {
                int workDuration = ((Integer) p1).intValue();
                TimerProfile newProfile = TimerProfile.copy(this.state.options, false, workDuration, false, 0, false, 0, 0, 0, 253);
                Label newState = Label.copy(this.state, null, 0L, false, newProfile, 47);
                this.viewModel.update(newState);
                yield Unit.INSTANCE;
            }
            case 4: {
                int breakDuration = ((Integer) p1).intValue();
                // 247 = 255 - 8 clears the fourth bit, matching breakDuration in fourth place.
                TimerProfile newProfile = TimerProfile.copy(this.state.options, false, 0, false, breakDuration, false, 0, 0, 0, 247);
                Label newState = Label.copy(this.state, null, 0L, false, newProfile, 47);
                this.viewModel.update(newState);
                yield Unit.INSTANCE;
            }
            case 5: {
                int longBreakDuration = ((Integer) p1).intValue();
                // 223 = 255 - 32, so only the sixth argument, longBreakDuration, is taken.
                TimerProfile newProfile = TimerProfile.copy(this.state.options, false, 0, false, 0, false, longBreakDuration, 0, 0, 223);
                Label newState = Label.copy(this.state, null, 0L, false, newProfile, 47);
                this.viewModel.update(newState);
                yield Unit.INSTANCE;
            }
            case 6: {
                boolean isLongBreakEnabled = ((Boolean) p1).booleanValue();
                // 239 = 255 - 16 pairs with isLongBreakEnabled as the fifth argument.
                TimerProfile newProfile = TimerProfile.copy(this.state.options, false, 0, false, 0, isLongBreakEnabled, 0, 0, 0, 239);
                Label newState = Label.copy(this.state, null, 0L, false, newProfile, 47);
                this.viewModel.update(newState);
                yield Unit.INSTANCE;
            }
            case 7: {
                int sessionsBeforeLongBreak = ((Integer) p1).intValue();
                // 191 = 255 - 64 selects the seventh argument.
                TimerProfile newProfile = TimerProfile.copy(this.state.options, false, 0, false, 0, false, 0, sessionsBeforeLongBreak, 0, 191);
                Label newState = Label.copy(this.state, null, 0L, false, newProfile, 47);
                this.viewModel.update(newState);
                yield Unit.INSTANCE;
            }
            // Besides mode 8, this branch catches any mode outside 0 to 7 and reads p1 as
            // workBreakRatio; 127 = 255 - 128 selects the eighth argument.
            default: {
                int workBreakRatio = ((Integer) p1).intValue();
                TimerProfile newProfile = TimerProfile.copy(this.state.options, false, 0, false, 0, false, 0, 0, workBreakRatio, 127);
                Label newState = Label.copy(this.state, null, 0L, false, newProfile, 47);
                this.viewModel.update(newState);
                yield Unit.INSTANCE;
            }
        };
    }
}
