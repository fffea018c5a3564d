package geometry;

import androidx.compose.ui.geometry.GeometryUtilsKt;

/**
 * Holds 2D dimensions packed as float bits into a single long value:
 * the width in the high 32 bits, the height in the low 32 bits.
 */
public final class Size {
	public final long packedValue;

	public Size(long packedValue) {
		this.packedValue = packedValue;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(packedValue);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Size)) return false;
		return packedValue == ((Size) other).packedValue;
	}

	@Override
	public String toString() {
		return describe(packedValue);
	}

	public static String describe(long self) {
        // All 64 bits are compared, unlike Offset.describe, so this value with a sign bit flipped
        // prints as numbers.
        if (self != 9205357640488583168L) {
            return "Size(" + GeometryUtilsKt.toStringAsFixed(getWidth(self), 1) + ", "
                    + GeometryUtilsKt.toStringAsFixed(getHeight(self), 1) + ")";
        } else {
            return "Size.Unspecified";
        }
    }

	public static final boolean areEqual(long self, long other) {
		return self == other;
	}

	/**
	 * The unspecified value always counts as empty, whatever the masked check gives.
	 */
	public static final boolean isEmpty(long self) {
		// negative halves are masked to zero before the two halves are compared
		long masked = ~(((self & 0x8000000080000000L) >>> 31) * -1) & self;
		return (masked & 4294967295L & masked >>> 32) == 0L | self == 9205357640488583168L;
	}

	public static final float getHeight(long self) {
	    return Float.intBitsToFloat((int) (self & 4294967295L));
    }

	public static final float getWidth(long self) {
		return Float.intBitsToFloat((int) (self >> 32));
	}

	/**
	 * Masking with Integer.MAX_VALUE clears each float's sign bit, so absolute values are
	 * compared: width -3 and height 2 give 2.
	 */
	public static final float getMinDimension(long self) {
	    return Math.min(Float.intBitsToFloat((int) (self >> 32 & Integer.MAX_VALUE)),
                Float.intBitsToFloat((int) (self & Integer.MAX_VALUE)));
    }
}
