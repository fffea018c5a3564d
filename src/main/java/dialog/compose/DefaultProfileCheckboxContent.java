package dialog.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import app.data.Label;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.viewmodel.EntryViewModel;

/**
 * A slot that passes isChecked and a remembered mode-1 StateUpdateCallback, which writes a Boolean
 * into the entry state, to Checkbox.
 */
public final class DefaultProfileCheckboxContent implements Function2<Object, Object, Object> {
    public final boolean isChecked;
    public final EntryViewModel viewModel;
    public final Label state;

    public DefaultProfileCheckboxContent(boolean isChecked, EntryViewModel viewModel, Label state) {
        this.isChecked = isChecked;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the low two bits of the mask equal 2 and the composer can skip, the group is
        // skipped.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1790891611);
            EntryViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composer.changed(viewModel);
            Label state = this.state;
            // Using | rather than || makes both changed() calls always run, so the composer
            // records both inputs on every pass.
            boolean changed = viewModelChanged | composer.changed(state);
            // reuse the remembered callback unless its inputs changed
            Object callback = composer.rememberedValue();
            if (changed || callback == Composer.Companion.getEmpty()) {
                callback = new StateUpdateCallback(viewModel, state, 1);
                composer.updateRememberedValue(callback);
            }
            Function1 onCheckedChange = (Function1) callback;
            // The group is closed before Checkbox runs, so it holds only the remembered callback.
            composer.endReplaceGroup();
            androidx.compose.material3.CheckboxKt.Checkbox(isChecked, onCheckedChange, null, false, null, null, composer, 0, 60);
        }
        return Unit.INSTANCE;
    }
}
