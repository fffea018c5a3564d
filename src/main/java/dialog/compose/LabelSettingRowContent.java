package dialog.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import app.data.Label;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.labels.LabelComponents;

/**
 * A slot that draws LabelSettingRow from the stored text, state, flags and callbacks.
 */
public final class LabelSettingRowContent implements Function2<Object, Object, Object> {
    public final String text;
    public final Label state;
    public final boolean isEnabled;
    public final boolean isChecked;
    public final Function2 leading;
    public final Function1 onCheckedChange;
    public final Function0 onClick;

    public LabelSettingRowContent(String text, Label state, boolean isEnabled, boolean isChecked, Function2 leading, Function1 onCheckedChange, Function0 onClick, int mode) {
        this.text = text;
        this.state = state;
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
        this.leading = leading;
        this.onCheckedChange = onCheckedChange;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // A fresh changedFlags(1) mask is sent, so the incoming p2 is ignored. The argument order
        // must match LabelSettingRow.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LabelComponents.LabelSettingRow(this.text, this.state, this.isEnabled, this.isChecked, this.leading, this.onCheckedChange, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
