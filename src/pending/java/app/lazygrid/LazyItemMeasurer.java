package app.lazygrid;

import java.util.List;

import app.compose.LazyMeasureFactory;
import app.compose.LazyMeasureScope;
import app.compose.LazyMeasuredItem;
import app.unit.LayoutDirection;
import app.unit.ConstraintsHelper;
import app.checks.Assertions;

public final class LazyItemMeasurer implements LazyMeasureFactory {
    public final LazyMeasureScope density;
    public final GridState state;
    public final int beforePadding;
    public final int afterPadding;
    public final long spacing;
    public final GridItemProvider layoutInfo;
    public final LazyMeasureScope itemProvider;
    public final int lastIndex;

    /**
     * The same density scope also serves as the item provider.
     */
    public LazyItemMeasurer(GridItemProvider gridItemProvider, LazyMeasureScope density, int lastIndex, GridState gridState, int beforePadding, int afterPadding, long spacing) {
        this.density = density;
        this.state = gridState;
        this.beforePadding = beforePadding;
        this.afterPadding = afterPadding;
        this.spacing = spacing;
        this.layoutInfo = gridItemProvider;
        this.itemProvider = density;
        this.lastIndex = lastIndex;
    }

    @Override
    public final LazyMeasuredItem measure(int index, int startSlot, int slotSpan, long constraints) {
        // lastIndex is passed in the main-axis spacing slot.
        return createItem(index, startSlot, slotSpan, this.lastIndex, constraints);
    }

    public final LazyPlaceable createItem(int index, int startSlot, int slotSpan, int mainAxisSpacing, long constraints) {
        GridItemProvider gridItemProvider = this.layoutInfo;
        Object key = gridItemProvider.getKey(index);
        Object contentType = gridItemProvider.itemSource.getContentType(index);
        List placeables = this.itemProvider.measureItem(index, constraints);
        int maxHeight;
        // The cross-axis size is the fixed width; otherwise the height has to be fixed, and the
        // minimum height is used.
        if (ConstraintsHelper.hasFixedWidth(constraints)) {
            maxHeight = ConstraintsHelper.minWidth(constraints);
        } else {
            if (!ConstraintsHelper.hasFixedHeight(constraints)) {
                Assertions.fail("does not have fixed height");
            }
            maxHeight = ConstraintsHelper.minHeight(constraints);
        }
        LayoutDirection layoutDirection = this.density.density.getLayoutDirection();
        GridState gridState = this.state;
        // The item animator is taken from the grid state at creation time.
        return new LazyPlaceable(index, key, maxHeight, mainAxisSpacing, layoutDirection, this.beforePadding, this.afterPadding, placeables, this.spacing, contentType, gridState.itemAnimator, constraints, startSlot, slotSpan);
    }
}
