/*
 * A no-argument action that writes a Boolean into the MutableState it was given. Mode 0 sets the
 * state to true and any other mode sets it to false.
 */
package app.chart;

import androidx.compose.runtime.MutableState;

public final class SetBooleanStateAction implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final MutableState state;

    public SetBooleanStateAction(int mode, MutableState state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched, so mode 1, -1 or any other value clears the state.
        switch (mode){
            case 0: {
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }

            default:
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
