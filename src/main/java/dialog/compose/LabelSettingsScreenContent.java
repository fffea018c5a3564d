/*
 * Packages the inputs of the label settings screen as a composable lambda. invoke casts its first
 * argument to Composer, ignores the second, and calls LabelComponents.LabelSettingsScreen with the
 * stored view model, title and the dismiss, confirm and cancel callbacks, plus a changed mask from
 * updateChangedFlags(1).
 */
package dialog.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.labels.LabelComponents;
import app.viewmodel.EntryViewModel;

public final class LabelSettingsScreenContent implements Function2<Object, Object, Object> {
    /**
     * Taken from the constructor's final parameter.
     */
    public final int mode;
    public final EntryViewModel state;
    public final String title;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    public LabelSettingsScreenContent(EntryViewModel state, String title, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, int argMode, int mode) {
        this.mode = mode;
        this.state = state;
        this.title = title;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Case 0 and the default branch make the same call, so any stored mode value draws the
        // same screen.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                LabelComponents.LabelSettingsScreen(this.state, this.title, this.onDismiss, this.onConfirm, this.onCancel, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                LabelComponents.LabelSettingsScreen(this.state, this.title, this.onDismiss, this.onConfirm, this.onCancel, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
