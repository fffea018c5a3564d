/*
 * Answers layout queries from the grid state's scroll position and its current measure result.
 * Each method reads the state afresh, so its answers follow the latest measure pass. Viewport and
 * item sizes are packed longs: vertical orientation uses the low 32 bits and horizontal uses the
 * high 32 bits.
 */
package app.lazygrid;

import java.util.Collection;
import java.util.List;

import app.compose.LazyLayoutInfo;
import app.gestures.Orientation;
import app.collections.CollectionsKt;
import app.ops.DateTimeOps;

/**
 * Implementation of LazyLayoutInfo delegating to GridState.
 */
public final class LazyListLayoutInfo implements LazyLayoutInfo {

    public final GridState state;

    public LazyListLayoutInfo(GridState state) {
        this.state = state;
    }

    @Override
    public final int getScrollOffset() {
        // Returns the scroll position's index value, not a pixel amount.
        return this.state.scrollPosition.index.getValue();
    }

    @Override
    public final int getItemCount() {
        return this.state.getMeasureResult().itemCount;
    }

    @Override
    public final int getFirstVisibleItemIndex() {
        GridState s = this.state;
        List items = (List) s.getMeasureResult().items;
        // Needs a non-empty item list; hasVisibleItems tells whether one exists.
        LazyPlaceable first = (LazyPlaceable) CollectionsKt.first(items);
        return first.index;
    }

    @Override
    public final int getAverageItemSize() {
        GridState s = this.state;
        // Returning early, here and when no visible item is in a line, keeps the division by
        // lineCount below from a zero line count.
        if (((List) s.getMeasureResult().items).isEmpty()) {
            return 0;
        }
        LazyListMeasureResult measureResult = s.getMeasureResult();
        Orientation orientation = measureResult.orientation;
        Orientation vertical = Orientation.Vertical;
        int viewportSize = (int) (orientation == vertical
                ? measureResult.packedSize() & 0xFFFFFFFFL
                : measureResult.packedSize() >> 32);
        LazyListMeasureResult layoutResult = s.getMeasureResult();
        boolean isVertical = layoutResult.orientation == vertical;
        int index = 0;
        int totalLineSize = 0;
        int lineCount = 0;
        // Sum the largest main-axis size of each visible line; items outside any line are skipped.
        while (index < ((List) layoutResult.items).size()) {
            int line = DateTimeOps.lineOf(isVertical, layoutResult, index);
            if (line != -1) {
                int lineSize = 0;
                // Consecutive items with the same line number form one line, so the inner loop
                // stops with index on the first item of the next line.
                while (true) {
                    Object obj = layoutResult.items;
                    if (index >= ((List) obj).size() || DateTimeOps.lineOf(isVertical, layoutResult, index) != line) {
                        break;
                    }
                    lineSize = Math.max(lineSize,
                            (int) (isVertical
                                    ? ((LazyPlaceable) ((List) obj).get(index)).packedSize & 0xFFFFFFFFL
                                    : ((LazyPlaceable) ((List) obj).get(index)).packedSize >> 32));
                    index++;
                }
                totalLineSize += lineSize;
                lineCount++;
            } else {
                index++;
            }
        }
        if (lineCount == 0) {
            return 0;
        }
        int spacing = layoutResult.spacing;
        // Example: a 1000 viewport with line sizes 100 and 120 and spacing 10 gives (220 / 2) + 10
        // = 120, and 1000 / 120 = 8 lines. Integer division rounds down, and any result below 1
        // becomes 1.
        int lines = viewportSize / ((totalLineSize / lineCount) + spacing);
        return lines < 1 ? 1 : lines;
    }

    @Override
    public final boolean hasVisibleItems() {
        return !((Collection) this.state.getMeasureResult().items).isEmpty();
    }
}
