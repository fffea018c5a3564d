/*
 * Positions a popup relative to its anchor: start at the anchor's top-left, add the anchor size
 * aligned by the default alignment, subtract the aligned popup size, then add the stored offset.
 */
package ui.window;

import app.alignment.Alignments;
import app.alignment.PositionAlignment;
import app.unit.Direction;
import app.unit.Offsets;
import app.unit.PixelRect;

public final class OffsetPositionProvider implements PositionProvider {
    public final long offset;

    public OffsetPositionProvider(long offset) {
        this.offset = offset;
    }

    @Override
    public final long offset(PixelRect anchorBounds, long windowSize, Direction layoutDirection, long popupContentSize) {
        // packed pair: width in the high 32 bits, height in the low 32 bits
        long anchorPos = (((long) anchorBounds.width()) << 32) | (anchorBounds.height() & 4294967295L);
        PositionAlignment alignment = Alignments.defaultAlignment;
        long anchorPosInBoundsScale = alignment.align(0L, anchorPos, layoutDirection);
        long popupContentSizeInBoundsScale = alignment.align(0L, popupContentSize, layoutDirection);
        // Each 32-bit half is negated on its own, so adding this vector subtracts x and y without
        // one half borrowing from the other.
        long negatedPopupContentSize = (((long) (-((int) (popupContentSizeInBoundsScale >> 32)))) << 32) | ((-((int) (popupContentSizeInBoundsScale & 4294967295L))) & 4294967295L);
        // the horizontal part is mirrored for right-to-left layouts
        long resolvedOffset = (4294967295L & (int) (this.offset & 4294967295L)) | (((long) ((int) (this.offset >> 32) * (layoutDirection == Direction.Ltr ? 1 : -1))) << 32);
        // The four terms add in order; an offset x of 10 contributes -10 when the direction is not
        // Ltr, while y is unchanged.
        return Offsets.plus(Offsets.plus(Offsets.plus(anchorBounds.topLeft(), anchorPosInBoundsScale), negatedPopupContentSize), resolvedOffset);
    }
}
