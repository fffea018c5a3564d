/*
 * Wraps the countdown choice's current value and change callback as a composable lambda; invoke
 * casts its first argument to Composer, drops the second, and calls
 * LabelComponents.CountdownChoice with a changed mask from updateChangedFlags(1).
 */
package dialog.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.labels.LabelComponents;

/**
 * A slot that draws CountdownChoice from the stored choice and callback.
 */
public final class TimerTypeChipsContent implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction, so a changed choice needs a new instance to be drawn.
     */
    public final boolean isCountdown;
    public final Function1 onChange;

    public TimerTypeChipsContent(int mode, Function1 onChange, boolean isCountdown) {
        this.isCountdown = isCountdown;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changedValue = RecomposeScopeImplKt.updateChangedFlags(1);
        LabelComponents.CountdownChoice(isCountdown, onChange, composer, changedValue);
        return Unit.INSTANCE;
    }
}
