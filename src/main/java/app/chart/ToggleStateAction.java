package app.chart;

import androidx.compose.runtime.MutableState;

/**
 * Zero-argument action that writes a fixed Boolean into the state holder.
 */
public final class ToggleStateAction implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final MutableState state;

    public ToggleStateAction(int value, MutableState state) {
        this.mode = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Mode 0 stores true; any other mode, including negative values, stores false.
        switch (mode){
            case 0: {
                Boolean value = Boolean.TRUE;
                state.setValue((Object) value);
                return kotlin.Unit.INSTANCE;
            }

            default:
                state.setValue((Object) Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
