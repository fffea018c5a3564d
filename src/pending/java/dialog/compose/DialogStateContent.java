package dialog.compose;

import androidx.compose.runtime.Composer;

import app.core.Unit;
import app.entry.EntryState;
import app.functions.ChartAction;
import app.functions.ComposableSlot;
import app.runtime.ComposerState;
import app.runtime.RememberSentinel;
import app.viewmodel.EntryViewModel;

/**
 * A slot that passes isEnabled and a remembered mode-1 StateUpdateCallback, which writes a Boolean
 * into the entry state, to a_2.a.
 */
public final class DialogStateContent implements ComposableSlot {
    public final boolean isEnabled;
    public final EntryViewModel viewModel;
    public final EntryState state;

    public DialogStateContent(boolean isEnabled, EntryViewModel viewModel, EntryState state) {
        this.isEnabled = isEnabled;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ComposerState skipComposer;
        // When the low two bits of the mask equal 2 and the composer can skip, the group is
        // skipped.
        if ((((Number) p2).intValue() & 3) == 2 && (skipComposer = (ComposerState) composer).isSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            ComposerState composer1 = (ComposerState) composer;
            composer1.startGroup(1790891611);
            EntryViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composer1.changed(viewModel);
            EntryState state = this.state;
            // Using | rather than || makes both changed() calls always run, so the composer
            // records both inputs on every pass.
            boolean changed = viewModelChanged | composer1.changed(state);
            // reuse the remembered callback unless its inputs changed
            Object callback = composer1.rememberedValue();
            if (changed || callback == RememberSentinel.empty) {
                callback = new StateUpdateCallback(viewModel, state, 1);
                composer1.updateRememberedValue(callback);
            }
            ChartAction content = (ChartAction) callback;
            // The group is closed before a_2.a runs, so it holds only the remembered callback.
            composer1.endGroup(false);
            androidx.compose.material3.a_2.a(isEnabled, content, null, false, null, composer1, 0);
        }
        return Unit.INSTANCE;
    }
}
