package dialog.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import app.data.Label;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.viewmodel.EntryViewModel;

/**
 * A slot that passes isEnabled and a remembered mode-1 StateUpdateCallback, which writes a Boolean
 * into the entry state, to a_2.a.
 */
public final class DialogStateContent implements Function2<Object, Object, Object> {
    public final boolean isEnabled;
    public final EntryViewModel viewModel;
    public final Label state;

    public DialogStateContent(boolean isEnabled, EntryViewModel viewModel, Label state) {
        this.isEnabled = isEnabled;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Composer skipComposer;
        // When the low two bits of the mask equal 2 and the composer can skip, the group is
        // skipped.
        if ((((Number) p2).intValue() & 3) == 2 && (skipComposer = (Composer) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            Composer composer1 = (Composer) composer;
            composer1.startReplaceGroup(1790891611);
            EntryViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composer1.changed(viewModel);
            Label state = this.state;
            // Using | rather than || makes both changed() calls always run, so the composer
            // records both inputs on every pass.
            boolean changed = viewModelChanged | composer1.changed(state);
            // reuse the remembered callback unless its inputs changed
            Object callback = composer1.rememberedValue();
            if (changed || callback == Composer.Companion.getEmpty()) {
                callback = new StateUpdateCallback(viewModel, state, 1);
                composer1.updateRememberedValue(callback);
            }
            Function1 content = (Function1) callback;
            // The group is closed before a_2.a runs, so it holds only the remembered callback.
            composer1.endReplaceGroup();
            androidx.compose.material3.CheckboxKt.Checkbox(isEnabled, content, null, false, null, null, composer1, 0, 60);
        }
        return Unit.INSTANCE;
    }
}
