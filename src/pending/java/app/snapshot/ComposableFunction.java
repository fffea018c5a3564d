package app.snapshot;

import app.functions.ComposableSlot;
import app.functions.ComposableSlotF;
import app.functions.ComposableSlotG;
import app.functions.ComposableSlotH;

import kotlin.Function;
import kotlin.jvm.functions.Function3;

/**
 * Combines the slot interfaces with Function3. It declares no members of its own.
 */
public interface ComposableFunction extends ComposableSlot, Function3, ComposableSlotF, ComposableSlotG, ComposableSlotH, Function {
}
