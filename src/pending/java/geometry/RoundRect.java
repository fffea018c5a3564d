package geometry;

import app.sheet.FloatFormatter;
import app.sheet.SheetUtils;

import app.util.HashUtils;

/** rectangle with rounded or squared corners via "radii" */
public final class RoundRect {

    /**
     * Each radius packs x in the high 32 bits and y in the low 32 bits, the layout toString reads
     * them in.
     */
    public RoundRect(float left, float top, float right, float bottom,
            long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    /** The offset to the left side of this rectangle from the y-axis. */
    public final float left;

    /** The offset to the top side of this rectangle from the x-axis. */
    public final float top;

    /** The offset to the right side of this rectangle from the y-axis. */
    public final float right;

    /** The offset to the bottom side of this rectangle from the x-axis. */
    public final float bottom;

    /** Corner radius for top-left corner */
    public final long topLeft;

    /** Corner radius for top-right corner */
    public final long topRight;

    /** Corner radius for bottom-right corner */
    public final long bottomRight;

    /** Corner radius for bottom-left corner */
    public final long bottomLeft;

    // Other information that makes it easier to manipulate rounded rectangles

    /** Width of rectangle. */
    public final float getWidth() {
        // Not clamped; right < left yields a negative width.
        return right - left;
    }

    /** Height of rectangle. */
    public final float getHeight() {
        return bottom - top;
    }

    static {
        m4.b_2.a(0f, 0f, 0f, 0f, 0L);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RoundRect)) return false;

        // Same Float.compare rules as Rect: NaN equals NaN, and 0.0 differs from -0.0.
        if (Float.compare(this.left, ((RoundRect) other).left) != 0) return false;
        if (Float.compare(this.top, ((RoundRect) other).top) != 0) return false;
        if (Float.compare(this.right, ((RoundRect) other).right) != 0) return false;
        if (Float.compare(this.bottom, ((RoundRect) other).bottom) != 0) return false;

        // Radii are compared through SheetUtils.radiiEqual rather than ==, and toString uses the
        // same test to choose its format.
        if (!SheetUtils.radiiEqual(this.topLeft, ((RoundRect) other).topLeft)) return false;
        if (!SheetUtils.radiiEqual(this.topRight, ((RoundRect) other).topRight)) return false;
        if (!SheetUtils.radiiEqual(this.bottomRight, ((RoundRect) other).bottomRight)) return false;
        if (!SheetUtils.radiiEqual(this.bottomLeft, ((RoundRect) other).bottomLeft)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(left) * 31;
        result = HashUtils.combineFloat(top, result, 31);
        result = HashUtils.combineFloat(right, result, 31);
        result = HashUtils.combineFloat(bottom, result, 31);
        result = HashUtils.combineLong(result, 31, topLeft);
        result = HashUtils.combineLong(result, 31, topRight);
        result = HashUtils.combineLong(result, 31, bottomRight);
        return Long.hashCode(bottomLeft) + result;
    }

    @Override
    public String toString() {
        StringBuilder rectString = new StringBuilder();

        // The edge list is built first because all three output forms embed it.
        rectString.append(FloatFormatter.format(left));
        rectString.append(", ");
        rectString.append(FloatFormatter.format(top));
        rectString.append(", ");
        rectString.append(FloatFormatter.format(right));
        rectString.append(", ");
        rectString.append(FloatFormatter.format(bottom));

        // There are three forms. If any adjacent corner pair differs, all four radii are printed.
        // Otherwise only topLeft is read: as one radius when its x == y, and as separate x and y
        // when not.
        if (!SheetUtils.radiiEqual(this.topLeft, this.topRight) ||
                !SheetUtils.radiiEqual(this.topRight, this.bottomRight) ||
                !SheetUtils.radiiEqual(this.bottomRight, this.bottomLeft)) {
            // CornerRadii are not all equal
            StringBuilder topLeft = new StringBuilder();
            topLeft.append(SheetUtils.radiusText(this.topLeft));
            StringBuilder topRight = new StringBuilder();
            topRight.append(SheetUtils.radiusText(this.topRight));
            StringBuilder bottomRight = new StringBuilder();
            bottomRight.append(SheetUtils.radiusText(this.bottomRight));
            StringBuilder bottomLeft = new StringBuilder();
            bottomLeft.append(SheetUtils.radiusText(this.bottomLeft));

            StringBuilder sb = new StringBuilder();
            sb.append("RoundRect(");
            sb.append("rect=");
            sb.append(rectString);
            sb.append(", ");
            sb.append("topLeft=");
            sb.append(topLeft);
            sb.append(", ");
            sb.append("topRight=");
            sb.append(topRight);
            sb.append(", ");
            sb.append("bottomRight=");
            sb.append(bottomRight);
            sb.append(", ");
            sb.append("bottomLeft=");
            sb.append(bottomLeft);
            sb.append(")");
            return sb.toString();
        } else if (Float.intBitsToFloat((int) (topLeft >> 32)) ==
        		Float.intBitsToFloat((int) (topLeft & 4294967295L))) {

            // All CornerRadii have the same x and y, use "circular" constructor
            StringBuilder radius = new StringBuilder();
            // x and y are compared as floats, so 0.0 and -0.0 count as equal and print in this
            // form.
            radius.append(FloatFormatter.format(Float.intBitsToFloat((int) (this.topLeft >> 32))));

            StringBuilder sb = new StringBuilder();
            sb.append("RoundRect(");
            sb.append("rect=");
            sb.append(rectString);
            sb.append(", ");
            sb.append("radius=");
            sb.append(radius);
            sb.append(")");
            return sb.toString();

        } else {
            StringBuilder x = new StringBuilder();
            // Also reached when x or y is NaN, since NaN never compares equal to itself.
            x.append(FloatFormatter.format(Float.intBitsToFloat((int) (this.topLeft >> 32))));
            StringBuilder y = new StringBuilder();
            y.append(FloatFormatter.format(Float.intBitsToFloat((int) (this.topLeft & 4294967295L))));

            // All four CornerRadii are equal - use simple constructor
            StringBuilder sb = new StringBuilder();
            sb.append("RoundRect(");
            sb.append("rect=");
            sb.append(rectString);
            sb.append(", ");
            sb.append("x=");
            sb.append(x);
            sb.append(", ");
            sb.append("y=");
            sb.append(y);
            sb.append(")");
            return sb.toString();
        }
    }
}
