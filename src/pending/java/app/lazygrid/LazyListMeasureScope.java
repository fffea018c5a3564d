/*
 * Exposes the grid state's viewport size, scroll figures, padding and scrolling to a lazy-layout
 * measure scope. The scroll figures combine the scroll position's index and offset as index × 500
 * + offset. Every method reads the state afresh.
 */
package app.lazygrid;

import app.compose.LazyLayoutMeasureScope;
import app.compose.ScrollContinuation;
import app.geometry.Constraints;
import app.intrinsics.CoroutineSingletons;
import app.gestures.Orientation;
import app.core.Unit;

/**
 * Implementation of LazyLayoutMeasureScope backed by GridState data.
 */
public final class LazyListMeasureScope implements LazyLayoutMeasureScope {

    public final GridState state;

    public LazyListMeasureScope(GridState state) {
        this.state = state;
    }

    @Override
    public final int getViewportSize() {
        GridState s = this.state;
        // The viewport uses the low 32 bits of the packed size when vertical and the high 32 bits
        // otherwise.
        return (int) (s.getMeasureResult().orientation == Orientation.Vertical
                ? s.getMeasureResult().packedSize() & 0xFFFFFFFFL
                : s.getMeasureResult().packedSize() >> 32);
    }

    @Override
    public final float getEstimatedScrollOffset() {
        GridState s = this.state;
        int index = s.scrollPosition.index.getValue();
        int offset = s.scrollPosition.offset.getValue();
        if (s.isLookingAhead()) {
            // Example: index 3 and offset 20 give 1520, or 1620 while looking ahead.
            return ((float) (index * 500 + offset)) + 100;
        }
        return (float) (index * 500 + offset);
    }

    @Override
    public final float getScrollPosition() {
        GridState s = this.state;
        return (float) (s.scrollPosition.index.getValue() * 500 + s.scrollPosition.offset.getValue());
    }

    @Override
    public final Object scrollToItem(int index, ScrollContinuation scrollContinuation) {
        Object scrollToItem = GridState.scrollToItem(this.state, index, scrollContinuation);
        // COROUTINE_SUSPENDED is passed through so that a suspending call stays suspended; any
        // other result becomes Unit.
        return scrollToItem == CoroutineSingletons.COROUTINE_SUSPENDED ? scrollToItem : Unit.INSTANCE;
    }

    @Override
    public final int getMainAxisPadding() {
        GridState s = this.state;
        // This is the after padding minus the before padding, so 16 before and 24 after give 8.
        return -s.getMeasureResult().beforeContentPadding + s.getMeasureResult().afterContentPadding;
    }

    @Override
    public final Constraints getConstraints() {
        return new Constraints(-1, -1);
    }
}
