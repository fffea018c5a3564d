package geometry;

import androidx.compose.ui.geometry.GeometryUtilsKt;


/**
 * Immutable 2D floating-point rectangle.
 *
 * <p>Use [RoundRect] if you want to represent a rectangle with rounded corners.
 */
public final class Rect {

	public Rect(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	/**
	 * The offset to the left side of this rectangle from the y-axis.
	 */
	public final float left;

	/**
	 * The offset to the top side of this rectangle from the x-axis.
	 */
	public final float top;

	/**
	 * The offset to the right side of this rectangle from the y-axis.
	 */
	public final float right;

	/**
	 * The offset to the bottom side of this rectangle from the x-axis.
	 */
	public final float bottom;

	/**
	 * Packed like Size, with width high and height low. The values are not clamped, so an inverted
	 * rect gives a negative width or height.
	 */
	public final long getSize() {
		float width = right - left;
		float height = bottom - top;
		return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
	}

	/**
	 * Convenience property to retrieve the center of this rect.
	 *
	 * @return A new offset corresponding to the center of this rect.
	 */
	public final long getCenter() {
		// Half the extent is added to left and top; for left 10 and right 30 this gives 20.
		float x = (right - left) / 2 + left;
		float y = (bottom - top) / 2 + top;
		return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
	}

	public final boolean overlaps(Rect other) {
		// The comparisons are strict, so rects that only share an edge do not overlap: x ranges
		// [0, 10] and [10, 20] return false.
		return (left < other.right & other.left < right) & (top < other.bottom & other.top < bottom);
	}

	/**
	 * Adjust the position of the current [Rect] by distance specified in [delta]
	 *
	 * @param delta - offset to shift the coordinates in both top left and bottom right coordinates
	 *
	 * @return A new rectangle with coordinates offset in the given delta
	 */
	public final Rect shift(long delta) {
		float dx = Float.intBitsToFloat((int) (delta >> 32));
		float dy = Float.intBitsToFloat((int) (delta & 4294967295L));
		return new Rect(left + dx, top + dy, right + dx, bottom + dy);
	}

	/**
	 * Create a new Rect with coordinates top left coordinate being the result
	 * of left + dx , top + dy, and similarily the bottom right being expressed
	 * as right + dx, bottom + dy
	 */
	public final Rect translate(float dx, float dy) {
		return new Rect(left + dx, top + dy, right + dx, bottom + dy);
	}

	public final Rect intersect(Rect other) {
		// Disjoint inputs produce left > right or top > bottom rather than Zero; isEmpty reports
		// such a result as empty.
		return new Rect(Math.max(left, other.left), Math.max(top, other.top), Math.min(right, other.right),
				Math.min(bottom, other.bottom));
	}

	public final boolean isEmpty() {
		// Zero width or height counts as empty. Any NaN edge makes both comparisons false, so such
		// a rect is not empty.
		return left >= right | top >= bottom;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
        if (!(other instanceof Rect)) return false;

        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode.
        if (Float.compare(this.left, ((Rect) other).left) != 0) return false;
        if (Float.compare(this.top, ((Rect) other).top) != 0) return false;
        if (Float.compare(this.right, ((Rect) other).right) != 0) return false;
        if (Float.compare(this.bottom, ((Rect) other).bottom) != 0) return false;

        return true;
	}

    @Override
	public int hashCode() {
		int result = Float.hashCode(left) * 31;
		result = (result + Float.hashCode(top)) * 31;
		result = (result + Float.hashCode(right)) * 31;
		return Float.hashCode(bottom) + result;
	}

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Rect.fromLTRB(");
        sb.append(GeometryUtilsKt.toStringAsFixed(left, 1));
        sb.append(", ");
        sb.append(GeometryUtilsKt.toStringAsFixed(top, 1));
        sb.append(", ");
        sb.append(GeometryUtilsKt.toStringAsFixed(right, 1));
        sb.append(", ");
        sb.append(GeometryUtilsKt.toStringAsFixed(bottom, 1));
        sb.append(")");
        return sb.toString();
    }

	public static final Rect Zero = new Rect(0f, 0f, 0f, 0f);

}
