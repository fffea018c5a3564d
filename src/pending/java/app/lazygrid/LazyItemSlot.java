/*
 * Stores an owner slot, a key provider and a content lambda behind the LazySlot interface. getKey
 * always returns null, and getSlotContent returns the stored keyProvider.
 */
package app.lazygrid;

import app.compose.LazySlot;
import app.functions.ChartAction;
import app.functions.ComposableSlot;
import app.lambda.ComposableLambda;

public final class LazyItemSlot implements LazySlot {

    public final ComposableSlot owner;

    public final ChartAction keyProvider;

    public final ComposableLambda content;

    public LazyItemSlot(ComposableSlot owner, ChartAction keyProvider, ComposableLambda content) {
        this.owner = owner;
        this.keyProvider = keyProvider;
        this.content = content;
    }

    @Override
    public final ChartAction getKey() {
        return null;
    }

    @Override
    public final ChartAction getSlotContent() {
        return this.keyProvider;
    }
}
