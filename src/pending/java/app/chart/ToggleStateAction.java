package app.chart;

import W.X_2;

/**
 * Zero-argument action that writes a fixed Boolean into the state holder.
 */
public final class ToggleStateAction implements p4.a_2 {
    public final int mode;
    public final X_2 state;

    public ToggleStateAction(int value, X_2 state) {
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
                return b4.z_2.a;
            }

            default:
                state.setValue((Object) Boolean.FALSE);
                return b4.z_2.a;
        }
    }
}
