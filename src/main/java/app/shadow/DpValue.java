/*
 * Wraps one float as a value object. Equality uses ==, so 0.0 equals -0.0, while NaN equals only
 * the same instance, not another DpValue that also holds NaN.
 */
package app.shadow;

public final class DpValue {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DpValue)) {
                return false;
            }

            if (this.value != ((DpValue) other).value) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // 0.0 and -0.0 are equal above, so both hash as 0.0.
        return Float.hashCode(this.value == 0f ? 0f : this.value);
    }
}
