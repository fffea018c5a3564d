package dialog.compose;

import app.breaks.Sound;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * A click action that feeds its callback a fixed value: TRUE for mode 0, FALSE for mode 1, and a
 * new Sound for any other mode.
 */
public final class ConstantCallback implements Function0 {
    public final int mode;
    public final Function1 callback;

    public ConstantCallback(Function1 callback, int mode) {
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
