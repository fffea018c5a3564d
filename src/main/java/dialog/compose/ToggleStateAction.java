/*
 * A no-argument click action that flips a boolean and stores the result in the view model: mode 0
 * negates value into the Label's own flag, and any other mode negates it into the third
 * TimerProfile argument.
 */
package dialog.compose;

import kotlin.Unit;
import app.timer.TimerProfile;
import app.data.Label;
import kotlin.jvm.functions.Function0;
import app.viewmodel.EntryViewModel;

public final class ToggleStateAction implements Function0<Object> {
    public final int mode;
    public final EntryViewModel viewModel;
    public final Label state;
    public final boolean value;

    public ToggleStateAction(EntryViewModel viewModel, Label state, boolean value, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                boolean inverted = !this.value;
                Label newState = Label.copy(this.state, null, 0L, inverted, null, 55);
                this.viewModel.update(newState);
                return Unit.INSTANCE;
            }
            default: {
                Label previousState = this.state;
                // 251 = 255 - 4 keeps only the third TimerProfile argument, !value, and 47 on
                // Label.copy swaps in that profile; the copy starts from the Label captured at
                // construction.
                Label newState = Label.copy(previousState, null, 0L, false, TimerProfile.copy(previousState.options, false, 0, !this.value, 0, false, 0, 0, 0, 251), 47);
                this.viewModel.update(newState);
                return Unit.INSTANCE;
            }
        }
    }
}
