/*
 * Packs a 2D point into one long, with x's float bits in the high 32 bits and y's in the low 32,
 * and does point arithmetic directly on that long through static helpers. Each helper unpacks both
 * halves with Float.intBitsToFloat, computes in float, and repacks with floatToRawIntBits. The
 * Offset wrapper only holds the long, and its toString, equals and hashCode all derive from it.
 */
package geometry;

import androidx.compose.ui.geometry.GeometryUtilsKt;

/**
 * Point as an offset from origin.
 *
 * <p>The x coordinate is stored as float bits in the high 32 bits of the packed value,
 * the y coordinate in the low 32 bits.
 */
public final class Offset {

    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

	/**
	 * Bit 1 of flags keeps the original x. Bit 2 keeps the original y; with bit 2 clear, copyY
	 * replaces y.
	 */
	public static long copy(float copyY, int flags, long original) {
        float x = (1 & flags) != 0 ? Float.intBitsToFloat((int) (original >> 32)) : 0.0F;

        float y = (2 & flags) != 0 ? Float.intBitsToFloat((int) (original & 4294967295L))
                : copyY;

        // The y bits are masked to 32 bits before the OR because an int widened to long is
        // sign-extended. For y = -1f the raw bits 0xBF800000 would otherwise become
        // 0xFFFFFFFFBF800000 and overwrite all of x.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
	}

	/**
	 * Length from the origin: x=3, y=4 gives sqrt(9+16)=5.
	 */
	public static final float getDistance(long offset) {
		float x = Float.intBitsToFloat((int) (offset >> 32));
		float y = Float.intBitsToFloat((int) (offset & 4294967295L));
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Dividing by zero raises no exception; IEEE float rules give infinities, or NaN for a zero
	 * coordinate.
	 */
	public static final long div(float scalar, long offset) {
		float x = Float.intBitsToFloat((int) (offset >> 32));
		float y = Float.intBitsToFloat((int) (offset & 4294967295L));
		return (long) Float.floatToRawIntBits(x / scalar) << 32 | Float.floatToRawIntBits(y / scalar) & 4294967295L;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(packedValue);
	}

	@Override
	public String toString() {
		return describe(packedValue);
	}

	public static String describe(long self) {
		// unspecified when both halves hold the NaN pattern, ignoring the sign bits
		if ((self & 0x7fffffff7fffffffL) != 9205357640488583168L) {
			return "Offset(" + GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat((int) (self >> 32)), 1) + ", "
					+ GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat((int) (self & 4294967295L)), 1) + ")";
		} else {
			return "Offset.Unspecified";
		}
	}

	/**
	 * Compares raw bits, so 0f and -0f differ while two identical NaN patterns count as equal;
	 * equals and hashCode follow the same bits.
	 */
	public static final boolean areEqual(long lhs, long rhs) {
		return lhs == rhs;
	}

	public static final float getX(long self) {
		return Float.intBitsToFloat((int) (self >> 32));
	}

	public static final float getY(long self) {
		return Float.intBitsToFloat((int) (self & 4294967295L));
	}

	public static final long minus(long self, long other) {
		float x = Float.intBitsToFloat((int) (self >> 32)) - Float.intBitsToFloat((int) (other >> 32));
		float y = Float.intBitsToFloat((int) (self & 4294967295L)) - Float.intBitsToFloat((int) (other & 4294967295L));
		return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
	}

	public static final long plus(long self, long other) {
		float x = Float.intBitsToFloat((int) (self >> 32)) + Float.intBitsToFloat((int) (other >> 32));
		float y = Float.intBitsToFloat((int) (self & 4294967295L)) + Float.intBitsToFloat((int) (other & 4294967295L));
		return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
	}

	public static final long times(float scalar, long offset) {
		float x = Float.intBitsToFloat((int) (offset >> 32)) * scalar;
		float y = Float.intBitsToFloat((int) (offset & 4294967295L)) * scalar;
		return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
	}

    @Override
	public boolean equals(Object other) {
        if (!(other instanceof Offset)) return false;
		return this.packedValue == ((Offset) other).packedValue;
    }

}
