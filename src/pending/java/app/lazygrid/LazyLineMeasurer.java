/*
 * Measures one grid line at a time. The slot policy supplies the line's first item index and the
 * span of each item. measureLine walks those spans in order, turns each run of slots into
 * constraints from the cached slot sizes and offsets, and asks the item measurer for a placeable
 * with the line's spacing. lineSlots and slots refer to the same cached sizes, which are also
 * handed to the resulting LazyLine.
 */
package app.lazygrid;

import java.util.List;

import app.unit.Checks;
import app.unit.ConstraintsUtils;

public final class LazyLineMeasurer {
    public final LazyCachedSizes lineSlots;
    public final LazyCachedSizes slots;
    public final int itemCount;
    public final int spacing;
    public final LazyItemMeasurer itemMeasurer;
    public final LazyPrefetcher slotPolicy;

    public LazyLineMeasurer(LazyCachedSizes cachedSizes, int itemCount, int spacing, LazyItemMeasurer itemMeasurer, LazyPrefetcher slotPolicy) {
        this.lineSlots = cachedSizes;
        this.slots = cachedSizes;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.itemMeasurer = itemMeasurer;
        this.slotPolicy = slotPolicy;
    }

    /**
     * Fixed-width constraints covering {@code span} slots starting at {@code index}.
     */
    public final long getChildConstraints(int index, int span) {
        // A width over several slots runs from the start of the first slot to the end of the last,
        // so the gaps between slots count. Sizes [100, 100, 100] with offsets [0, 108, 216], index
        // 1 and span 2 give 216 + 100 - 108 = 208. index + span - 1 must lie inside both arrays.
        LazyCachedSizes cachedSizes = this.slots;
        int[] sizes = cachedSizes.sizes;
        int width;
        if (span == 1) {
            width = sizes[index];
        } else {
            int endIndex = span + index - 1;
            int[] offsets = cachedSizes.offsets;
            width = offsets[endIndex] + sizes[endIndex] - offsets[index];
        }
        if (width < 0) {
            width = 0;
        }
        if (width < 0) {
            Checks.require("width must be >= 0");
        }
        int height = width;
        return ConstraintsUtils.createConstraints(width, height, 0, Integer.MAX_VALUE);
    }

    public final LazyLine measureLine(int index) {
        IndexAction line = slotPolicy.getLine(index);
        List items = (List) line.items;
        int size = items.size();
        int lineStart = line.lineStart;
        // No spacing is added after an empty line or after the line that ends at itemCount.
        int lineSpacing = (size == 0 || lineStart + size == this.itemCount) ? 0 : this.spacing;
        LazyPlaceable[] placeArr = new LazyPlaceable[size];
        // startSlot advances by each item's span, so spans [1, 2] put the items at slots 0 and 1.
        // With itemCount 10, a two-item line starting at 8 ends at 10 and gets spacing 0.
        int startSlot = 0;
        for (int i = 0; i < size; i++) {
            int slotSpan = (int) ((LazyItemSize) items.get(i)).size;
            long childConstraints = getChildConstraints(startSlot, slotSpan);
            placeArr[i] = itemMeasurer.createItem(lineStart + i, startSlot, slotSpan, lineSpacing, childConstraints);
            startSlot += slotSpan;
        }
        return new LazyLine(index, placeArr, lineSlots, items, lineSpacing);
    }
}
