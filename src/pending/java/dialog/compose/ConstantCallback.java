package dialog.compose;

import app.breaks.Sound;
import app.core.Unit;
import app.functions.ChartAction;
import app.functions.ClickAction;

/**
 * A click action that feeds its callback a fixed value: TRUE for mode 0, FALSE for mode 1, and a
 * new Sound for any other mode.
 */
public final class ConstantCallback implements ClickAction {
    public final int mode;
    public final ChartAction callback;

    public ConstantCallback(ChartAction callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Boolean trueValue = Boolean.TRUE;
                this.callback.invoke(trueValue);
                return Unit.INSTANCE;
            case 1:
                Boolean falseValue = Boolean.FALSE;
                this.callback.invoke(falseValue);
                return Unit.INSTANCE;
            default:
                // A fresh Sound is built on each click, so no instance is shared between
                // calls.
                Sound emptySettings = new Sound(null, 3, null);
                this.callback.invoke(emptySettings);
                return Unit.INSTANCE;
        }
    }
}
