package dialog.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.labels.LabelComponents;

/**
 * A slot that draws ColorSwatch from the stored duration, selection and click action.
 */
public final class DialogTimedContent implements Function2<Object, Object, Object> {
    public final long duration;
    public final boolean isSelected;
    public final Function0 content;

    public DialogTimedContent(int mode, long duration, Function0 content, boolean isSelected) {
        this.duration = duration;
        this.isSelected = isSelected;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LabelComponents.ColorSwatch(this.duration, this.content, this.isSelected, composer, changed);
        return Unit.INSTANCE;
    }
}
