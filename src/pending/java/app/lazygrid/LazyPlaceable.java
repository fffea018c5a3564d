/*
 * Holds one measured grid item and places its children. The constructor derives the largest child
 * cross-axis size, a clamped end offset and a packed size. position then fixes the item's packed
 * offset and its cross-axis bounds. placeItems must come after position, since it checks for the
 * sentinel position the constructor leaves. Each child may be shifted by an item animation, then
 * by the visual offset, and is placed either through the animation's graphics layer or directly.
 */
package app.lazygrid;

import java.util.List;

import app.compose.LazyMeasuredItem;
import app.compose.ItemAnimation;
import app.compose.AnimateItemCoroutine;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator;
import app.unit.LayoutDirection;
import app.unit.IntOffset;
import app.layout.Placeable;
import app.layout.PlacementScope;
import app.coroutines.CoroutineKt;
import app.graphics.GraphicsLayer;
import app.checks.Assertions;

/**
 * A measured item of the lazy grid.
 */
public final class LazyPlaceable implements LazyMeasuredItem {

    public final int index;

    public final Object key;

    public final int mainAxisSize;

    public final LayoutDirection layoutDirection;

    public final int beforeContentPadding;

    public final int afterContentPadding;

    public final List placeables;

    public final long visualOffset;

    public final Object contentType;

    public final LazyLayoutItemAnimator itemAnimator;

    public final long itemConstraints;

    public final int span;

    public final int lane;

    /**
     * Integer.MIN_VALUE until position() runs; placeItems treats that value as not yet positioned.
     */
    public int position;

    /**
     * Holds mainAxisSize in the high 32 bits and the largest child cross-axis size in the low 32
     * bits.
     */
    public final long packedSize;

    /**
     * Packed item offset set by position: the main-axis value, mirrored in RTL, sits in the high
     * half and the cross-axis offset in the low half.
     */
    public long offset;

    /**
     * minOffset and maxOffset are the cross-axis bounds, set by position, that placeItems compares
     * offsets against.
     */
    public int minOffset;

    public int maxOffset;

    public final int endOffset;

    public boolean released;

    public int pageStart;

    public int pageEnd;

    public final int maxCrossSize;

    public LazyPlaceable(int index, Object key, int mainAxisSize, int mainAxisSpacing, LayoutDirection layoutDirection,
                         int beforeContentPadding, int afterContentPadding, List placeables,
                         long visualOffset, Object contentType, LazyLayoutItemAnimator itemAnimator,
                         long itemConstraints, int span, int lane) {
        this.index = index;
        this.key = key;
        this.mainAxisSize = mainAxisSize;
        this.layoutDirection = layoutDirection;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.placeables = placeables;
        this.visualOffset = visualOffset;
        this.contentType = contentType;
        this.itemAnimator = itemAnimator;
        this.itemConstraints = itemConstraints;
        this.span = span;
        this.lane = lane;
        this.position = Integer.MIN_VALUE;
        int size = placeables.size();
        // An empty placeables list leaves maxCrossSize at 0.
        int maxCross = 0;
        for (int i = 0; i < size; i++) {
            maxCross = Math.max(maxCross, ((Placeable) placeables.get(i)).crossAxisSize);
        }
        this.maxCrossSize = maxCross;
        // This reads the field assigned just above, so the order matters. Spacing 8 with a maximum
        // cross size of 40 gives 48; spacing -50 gives -10, which is clamped to 0.
        int endOffsetRaw = mainAxisSpacing + maxCrossSize;
        this.endOffset = endOffsetRaw >= 0 ? endOffsetRaw : 0;
        // Masking keeps a negative cross size from sign-extending over the high half.
        this.packedSize = (long) mainAxisSize << 32 | (maxCrossSize & 0xFFFFFFFFL);
        this.offset = 0L;
        this.pageStart = -1;
        this.pageEnd = -1;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final int getEndOffset() {
        return this.endOffset;
    }

    @Override
    public final void markReleased() {
        this.released = true;
    }

    @Override
    public final int getPlaceablesCount() {
        return this.placeables.size();
    }

    @Override
    public final int getLane() {
        return this.lane;
    }

    @Override
    public final long getOffset(int index) {
        // The index is ignored, so every child shares the item offset.
        return this.offset;
    }

    @Override
    public final Object getContentType(int index) {
        // Reads the parent data of the child at index, not the contentType field.
        return ((Placeable) placeables.get(index)).getParentData();
    }

    @Override
    public final int getSpan() {
        return this.span;
    }

    @Override
    public final long getConstraints() {
        return this.itemConstraints;
    }

    @Override
    public final void place(int crossAxisOffset, int mainAxisOffset, int containerSize, int position) {
        // Page bounds of -1 match the defaults the constructor sets.
        position(crossAxisOffset, mainAxisOffset, containerSize, position, -1, -1);
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final boolean isReleased() {
        return this.released;
    }

    /**
     * Places all measured children of this item with additional animation delta
     * applied from the item animator.
     *
     * @param scope scope used to place the children
     * @param isLookingAhead animation looking-ahead pass flag
     */
    public final void placeItems(PlacementScope scope, boolean isLookingAhead) {
        if (this.position == Integer.MIN_VALUE) {
            Assertions.fail("position() should be called first");
        }
        List placeables = this.placeables;
        int size = placeables.size();
        for (int i = 0; i < size; i++) {
            Placeable placeable = (Placeable) placeables.get(i);
            // Example: beforeContentPadding 16 and a child cross size of 50 give minCross -66;
            // position 800 with afterContentPadding 16 gives maxCross 816.
            int minCross = this.minOffset - placeable.crossAxisSize;
            int maxCross = this.maxOffset;
            long localOffset = this.offset;
            Object key = this.key;
            ItemAnimation itemAnimation = this.itemAnimator.a(i, key);
            GraphicsLayer graphicsLayer = null;
            if (itemAnimation != null) {
                // A lookahead pass only records the current offset as the animation's start, and
                // the child is placed at its unanimated offset.
                if (isLookingAhead) {
                    itemAnimation.startOffset = localOffset;
                } else {
                    // An unset start offset falls back to the current offset, which the
                    // animation's target value is then added to.
                    long startOffset = !IntOffset.isEqual(itemAnimation.startOffset, ItemAnimation.UnsetOffset)
                            ? itemAnimation.startOffset
                            : localOffset;
                    long animatedOffset = IntOffset.plus(startOffset, ((IntOffset) itemAnimation.targetOffset.getValue()).packedValue);
                    int localCross = (int) (localOffset & 0xFFFFFFFFL);
                    // When the current and animated cross offsets sit beyond the same bound, both
                    // at or below minCross or both at or above maxCross, and placement is active,
                    // an AnimateItemCoroutine is launched in the animation's scope.
                    if ((localCross <= minCross && (int) (animatedOffset & 0xFFFFFFFFL) <= minCross)
                            || (localCross >= maxCross && (int) (animatedOffset & 0xFFFFFFFFL) >= maxCross)) {
                        if (((Boolean) itemAnimation.isPlacementActive.getValue()).booleanValue()) {
                            CoroutineKt.launch(itemAnimation.scope, null, null,
                                    new AnimateItemCoroutine(itemAnimation, null), 3);
                        }
                    }
                    localOffset = animatedOffset;
                }
                graphicsLayer = itemAnimation.graphicsLayer;
            }
            // The visual offset is added as an IntOffset shift to the animated offset.
            long afterAnimation = IntOffset.plus(localOffset, this.visualOffset);
            // lastOffset is stored only outside lookahead, and it already includes the visual
            // offset.
            if (!isLookingAhead && itemAnimation != null) {
                itemAnimation.lastOffset = afterAnimation;
            }
            if (graphicsLayer != null) {
                scope.getClass();
                // With a graphics layer, the child is placed through that layer at the offset plus
                // its own placeable offset.
                PlacementScope.enterPlacement(scope, placeable);
                placeable.placeWithLayer(IntOffset.plus(afterAnimation, placeable.offset), 0.0f, graphicsLayer);
            } else {
                PlacementScope.placeAt(scope, placeable, afterAnimation);
            }
        }
    }

    /**
     * Stores the item offset, mirrored for right-to-left layouts, and the bounds
     * used by {@link #placeItems}.
     */
    public final void position(int crossAxisOffset, int mainAxisOffset, int containerSize, int position, int pageStart, int pageEnd) {
        this.position = position;
        // RTL example: container 400, main-axis offset 100 and size 120 give 400 - 100 - 120 =
        // 180; LTR keeps 100.
        this.offset = (long) (this.layoutDirection == LayoutDirection.Rtl
                ? containerSize - mainAxisOffset - this.mainAxisSize
                : mainAxisOffset) << 32 | (crossAxisOffset & 0xFFFFFFFFL);
        this.pageStart = pageStart;
        this.pageEnd = pageEnd;
        // For position 800 with padding 16 before and after, the bounds become -16 and 816.
        this.minOffset = -this.beforeContentPadding;
        this.maxOffset = position + this.afterContentPadding;
    }
}
