package dialog.compose;

import app.core.Unit;
import app.entry.EntryOptions;
import app.entry.EntryState;
import app.functions.ChartAction;
import app.viewmodel.EntryViewModel;

/**
 * A callback that copies the entry state with one field replaced and pushes it to the view model.
 * The mode picks the field and the type p1 must have.
 */
public final class StateUpdateCallback implements ChartAction {
    public final int mode;
    public final EntryViewModel viewModel;
    public final EntryState state;

    public StateUpdateCallback(EntryViewModel viewModel, EntryState state, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        // Modes 0, 3, 4, 5, 7 and the default cast p1 to Integer. Modes 1, 2 and 6 cast it to
        // Boolean. A mismatched type throws ClassCastException.
        return switch (mode) {
            case 0: {
                // The Integer is widened to long to fit that argument of EntryState.copy.
                long value = ((Integer) p1).intValue();
                EntryState newState = EntryState.copy(this.state, null, value, false, null, 61);
                this.viewModel.update(newState);
                yield Unit.INSTANCE;
            }
            case 1: {
                boolean value = ((Boolean) p1).booleanValue();
                EntryState newState = EntryState.copy(this.state, null, 0L, value, null, 55);
                this.viewModel.update(newState);
                yield Unit.INSTANCE;
            }
            case 2: {
                boolean isEnabled = ((Boolean) p1).booleanValue();
                // Every EntryOptions mask is 255 with one bit cleared, and each mode clears a
                // different bit that lines up with the one argument it fills. For example, mode 3
                // uses 253 = 255 - 2 with maxPoints second.
                EntryOptions newConfig = EntryOptions.copy(this.state.options, isEnabled, 0, false, 0, false, 0, 0, 0, 254);
                // Modes 2 to 7 and the default share mask 47 and differ only in the options they
                // pass.
                EntryState newState = EntryState.copy(this.state, null, 0L, false, newConfig, 47);
                this.viewModel.update(newState);
                yield Unit.INSTANCE;
            }
            case 3: {
                int maxPoints = ((Integer) p1).intValue();
                EntryOptions newConfig = EntryOptions.copy(this.state.options, false, maxPoints, false, 0, false, 0, 0, 0, 253);
                EntryState newState = EntryState.copy(this.state, null, 0L, false, newConfig, 47);
                this.viewModel.update(newState);
                yield Unit.INSTANCE;
            }
            case 4: {
                int anim = ((Integer) p1).intValue();
                EntryOptions newConfig = EntryOptions.copy(this.state.options, false, 0, false, anim, false, 0, 0, 0, 247);
                EntryState newState = EntryState.copy(this.state, null, 0L, false, newConfig, 47);
                this.viewModel.update(newState);
                yield Unit.INSTANCE;
            }
            case 5: {
                int range = ((Integer) p1).intValue();
                EntryOptions newConfig = EntryOptions.copy(this.state.options, false, 0, false, 0, false, range, 0, 0, 223);
                EntryState newState = EntryState.copy(this.state, null, 0L, false, newConfig, 47);
                this.viewModel.update(newState);
                yield Unit.INSTANCE;
            }
            case 6: {
                boolean enabled = ((Boolean) p1).booleanValue();
                EntryOptions newConfig = EntryOptions.copy(this.state.options, false, 0, false, 0, enabled, 0, 0, 0, 239);
                EntryState newState = EntryState.copy(this.state, null, 0L, false, newConfig, 47);
                this.viewModel.update(newState);
                yield Unit.INSTANCE;
            }
            case 7: {
                int axis = ((Integer) p1).intValue();
                EntryOptions newConfig = EntryOptions.copy(this.state.options, false, 0, false, 0, false, 0, axis, 0, 191);
                EntryState newState = EntryState.copy(this.state, null, 0L, false, newConfig, 47);
                this.viewModel.update(newState);
                yield Unit.INSTANCE;
            }
            default: {
                int grid = ((Integer) p1).intValue();
                EntryOptions newConfig = EntryOptions.copy(this.state.options, false, 0, false, 0, false, 0, 0, grid, 127);
                EntryState newState = EntryState.copy(this.state, null, 0L, false, newConfig, 47);
                this.viewModel.update(newState);
                yield Unit.INSTANCE;
            }
        };
    }
}
