/*
 * Value object for a shadow whose radius and y offset are fixed at 2.0 and 1.0 dp, so only xDp and
 * color differ between instances.
 */
package app.shadow;



public final class Shadow {
    public final float xDp;

    public final int color;

    public Shadow(float xDp, int color) {
        this.xDp = xDp;
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Shadow)) {
                return false;
            }

            Shadow shadow = (Shadow) other;

            // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
            // which keeps equality consistent with Float.hashCode below.
            if (Float.compare(2.0f, 2.0f) != 0 || Float.compare(this.xDp, shadow.xDp) != 0 || Float.compare(1.0f, 1.0f) != 0 || this.color != shadow.color) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The color hash is added last, after the three float hashes are folded together with the
        // multiplier 31.
        return Integer.hashCode(this.color) + (((Float.hashCode(2.0f) * 31 + Float.hashCode(this.xDp)) * 31) + Float.hashCode(1.0f)) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Shadow(radiusDp=2.0, xDp=");
        sb.append(this.xDp);
        sb.append(", yDp=1.0, color=");
        return sb.append(this.color).append(')').toString();
    }
}
