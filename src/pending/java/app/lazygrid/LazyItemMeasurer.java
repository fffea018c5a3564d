/*
 * Turns an item index, a slot position and constraints into a LazyPlaceable. It takes the key from
 * the GridItemProvider and the content type from the provider's item source. It measures the
 * item's children through the measure scope and reads the cross-axis size from whichever dimension
 * of the constraints is fixed. It then bundles these with the paddings, the visual offset and the
 * grid state's item animator, all captured at construction. measure serves the factory interface
 * with the default spacing, while line measurement calls createItem directly with a spacing worked
 * out per line.
 */
package app.lazygrid;

import java.util.List;

import app.compose.LazyMeasureFactory;
import app.compose.LazyMeasureScope;
import app.compose.LazyMeasuredItem;
import app.unit.LayoutDirection;
import app.unit.ConstraintsHelper;
import app.checks.Assertions;

public final class LazyItemMeasurer implements LazyMeasureFactory {
    public final LazyMeasureScope measureScope;
    public final GridState state;
    public final int beforePadding;
    public final int afterPadding;
    /**
     * Packed offset handed to every placeable, which adds it to each child's position when it
     * places the children.
     */
    public final long visualOffset;
    public final GridItemProvider gridItemProvider;
    public final LazyMeasureScope itemMeasureScope;
    public final int defaultMainAxisSpacing;

    /**
     * The same measure scope also serves to measure the items.
     */
    public LazyItemMeasurer(GridItemProvider gridItemProvider, LazyMeasureScope measureScope, int defaultMainAxisSpacing, GridState gridState, int beforePadding, int afterPadding, long visualOffset) {
        this.measureScope = measureScope;
        this.state = gridState;
        this.beforePadding = beforePadding;
        this.afterPadding = afterPadding;
        this.visualOffset = visualOffset;
        this.gridItemProvider = gridItemProvider;
        this.itemMeasureScope = measureScope;
        this.defaultMainAxisSpacing = defaultMainAxisSpacing;
    }

    @Override
    public final LazyMeasuredItem measure(int index, int startSlot, int slotSpan, long constraints) {
        // defaultMainAxisSpacing is passed in the main-axis spacing slot.
        return createItem(index, startSlot, slotSpan, this.defaultMainAxisSpacing, constraints);
    }

    public final LazyPlaceable createItem(int index, int startSlot, int slotSpan, int mainAxisSpacing, long constraints) {
        GridItemProvider gridItemProvider = this.gridItemProvider;
        Object key = gridItemProvider.getKey(index);
        Object contentType = gridItemProvider.itemSource.getContentType(index);
        // The measured child placeables of the item; the placeable later takes the largest of
        // their cross-axis sizes for its packed size.
        List placeables = this.itemMeasureScope.measureItem(index, constraints);
        int crossAxisSize;
        // The cross-axis size is the fixed width; otherwise the height has to be fixed, and the
        // minimum height is used.
        if (ConstraintsHelper.hasFixedWidth(constraints)) {
            crossAxisSize = ConstraintsHelper.minWidth(constraints);
        } else {
            // Callers must pass constraints with a fixed width or a fixed height; if neither is
            // fixed, Assertions.fail reports it.
            if (!ConstraintsHelper.hasFixedHeight(constraints)) {
                Assertions.fail("does not have fixed height");
            }
            crossAxisSize = ConstraintsHelper.minHeight(constraints);
        }
        // The layout direction comes from the measure scope's density and later decides whether
        // the placeable mirrors its main-axis offset.
        LayoutDirection layoutDirection = this.measureScope.density.getLayoutDirection();
        GridState gridState = this.state;
        return new LazyPlaceable(index, key, crossAxisSize, mainAxisSpacing, layoutDirection, this.beforePadding, this.afterPadding, placeables, this.visualOffset, contentType, gridState.itemAnimator, constraints, startSlot, slotSpan);
    }
}
