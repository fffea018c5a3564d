/*
 * Update function that copies a record with one int field set to value; kind picks which of three
 * record types the argument is cast to.
 */
package app.refresh;

import app.breaks.UiSettings;
import app.breaks.BreakState;
import app.breaks.TimerStyleData;

import kotlin.jvm.functions.Function1;

public final class IntFieldSetter implements Function1<Object, Object> {

    public final int kind;

    public final int value;

    public IntFieldSetter(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each mask clears only the bit at value's position: 255 leaves bit 8 clear, 1 leaves bit
        // 1 and 503 leaves bit 3. Any kind other than 0 or 1 takes the default branch.
        switch (this.kind) {
            case 0:
                return UiSettings.copy$default((UiSettings) obj, null, false, false, false, false, false, false, false, this.value, 255);
            case 1:
                return BreakState.copy$default((BreakState) obj, null, this.value, 1);
            default:
                return TimerStyleData.copy((TimerStyleData) obj, 0.0f, 0.0f, 0.0f, this.value, 0.0f, false, false, false, 503);
        }
    }
}
