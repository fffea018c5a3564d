package dialog.compose;

import app.core.Unit;
import app.entry.EntryOptions;
import app.entry.EntryState;
import app.functions.ClickAction;
import app.viewmodel.EntryViewModel;

/**
 * A click action that stores the inverse of value. Mode 0 writes it into the state's boolean, and
 * any other mode writes it into the options' third argument (mask 251).
 */
public final class ToggleStateAction implements ClickAction {
    public final int mode;
    public final EntryViewModel viewModel;
    public final EntryState state;
    public final boolean value;

    public ToggleStateAction(EntryViewModel viewModel, EntryState state, boolean value, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // This toggles only when value is the current setting at click time, because the
                // new value is its inverse.
                boolean inverted = !this.value;
                EntryState newState = EntryState.copy(this.state, null, 0L, inverted, null, 55);
                this.viewModel.update(newState);
                return Unit.INSTANCE;
            }
            default: {
                EntryState previousState = this.state;
                EntryState newState = EntryState.copy(previousState, null, 0L, false, EntryOptions.copy(previousState.options, false, 0, !this.value, 0, false, 0, 0, 0, 251), 47);
                this.viewModel.update(newState);
                return Unit.INSTANCE;
            }
        }
    }
}
