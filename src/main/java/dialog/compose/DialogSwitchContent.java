package dialog.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.labels.LabelComponents;

/**
 * A slot that draws CountdownChoice from the stored flag and action.
 */
public final class DialogSwitchContent implements Function2<Object, Object, Object> {
    public final boolean isEnabled;
    public final Function1 content;

    public DialogSwitchContent(int mode, Function1 content, boolean isEnabled) {
        this.isEnabled = isEnabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // A fresh changedFlags(1) mask is sent, and the incoming p2 is ignored.
        int changedValue = RecomposeScopeImplKt.updateChangedFlags(1);
        LabelComponents.CountdownChoice(isEnabled, content, composer, changedValue);
        return Unit.INSTANCE;
    }
}
