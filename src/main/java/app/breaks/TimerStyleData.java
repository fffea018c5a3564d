/*
 * Immutable, serializable timer display settings: minimum, maximum and font sizes, font weight, a
 * current screen width, and four display toggles. The no-argument constructor and decoding of
 * absent fields share the same defaults: zero sizes and width, weight 200, minutesOnly off and the
 * three show flags on. copy builds a new instance field by field, and equals and hashCode cover
 * all nine fields.
 */
package app.breaks;

import kotlinx.serialization.Serializable;

@Serializable
public final class TimerStyleData {
    public static final TimerStyleDataCompanion Companion = new TimerStyleDataCompanion();
    public final float currentScreenWidth;
    public final float fontSize;
    public final int fontWeight;
    public final float maxSize;
    public final float minSize;
    public final boolean minutesOnly;
    public final boolean showBreakBudget;
    public final boolean showStatus;
    public final boolean showStreak;

    public TimerStyleData() {
        // The arguments follow the nine-value constructor's order: minSize, maxSize, fontSize,
        // fontWeight, currentScreenWidth, minutesOnly, showStatus, showStreak, showBreakBudget.
        this(0.0f, 0.0f, 0.0f, 200, 0.0f, false, true, true, true);
    }

    // Serializer constructor: each bit of bitMask marks a field that was present.
    public TimerStyleData(int bitMask, float minSize, float maxSize, float fontSize, int fontWeight, float currentScreenWidth, boolean minutesOnly, boolean showStatus, boolean showStreak, boolean showBreakBudget) {
        // Presence bits 1 through 256 map to the parameters in order, so bitMask 9 (bits 1 and 8)
        // keeps the decoded minSize and fontWeight and defaults the other fields.
        this.minSize = (bitMask & 1) != 0 ? minSize : 0.0f;
        this.maxSize = (bitMask & 2) != 0 ? maxSize : 0.0f;
        this.fontSize = (bitMask & 4) != 0 ? fontSize : 0.0f;
        this.fontWeight = (bitMask & 8) != 0 ? fontWeight : 200;
        this.currentScreenWidth = (bitMask & 16) != 0 ? currentScreenWidth : 0.0f;
        this.minutesOnly = (bitMask & 32) != 0 ? minutesOnly : false;
        this.showStatus = (bitMask & 64) != 0 ? showStatus : true;
        this.showStreak = (bitMask & 128) != 0 ? showStreak : true;
        this.showBreakBudget = (bitMask & 256) != 0 ? showBreakBudget : true;
    }

    public TimerStyleData(float minSize, float maxSize, float fontSize, int fontWeight, float currentScreenWidth, boolean minutesOnly, boolean showStatus, boolean showStreak, boolean showBreakBudget) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.currentScreenWidth = currentScreenWidth;
        this.minutesOnly = minutesOnly;
        this.showStatus = showStatus;
        this.showStreak = showStreak;
        this.showBreakBudget = showBreakBudget;
    }

    // Each set bit of defaultsMask keeps the source's value; showBreakBudget is always kept.
    public static TimerStyleData copy(TimerStyleData source, float minSize, float maxSize, float fontSize, int fontWeight, float currentScreenWidth, boolean minutesOnly, boolean showStatus, boolean showStreak, int defaultsMask) {
        // With mask 255 the result equals source. With mask 0 it takes every passed value. With
        // mask 254 only minSize changes.
        float newMinSize = (defaultsMask & 1) != 0 ? source.minSize : minSize;
        float newMaxSize = (defaultsMask & 2) != 0 ? source.maxSize : maxSize;
        float newFontSize = (defaultsMask & 4) != 0 ? source.fontSize : fontSize;
        int newFontWeight = (defaultsMask & 8) != 0 ? source.fontWeight : fontWeight;
        float newScreenWidth = (defaultsMask & 16) != 0 ? source.currentScreenWidth : currentScreenWidth;
        boolean newMinutesOnly = (defaultsMask & 32) != 0 ? source.minutesOnly : minutesOnly;
        boolean newShowStatus = (defaultsMask & 64) != 0 ? source.showStatus : showStatus;
        boolean newShowStreak = (defaultsMask & 128) != 0 ? source.showStreak : showStreak;
        boolean newShowBreakBudget = source.showBreakBudget;
        return new TimerStyleData(newMinSize, newMaxSize, newFontSize, newFontWeight, newScreenWidth, newMinutesOnly, newShowStatus, newShowStreak, newShowBreakBudget);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof TimerStyleData)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(this.minSize, ((TimerStyleData)object).minSize) != 0) return false;
        if (Float.compare(this.maxSize, ((TimerStyleData)object).maxSize) != 0) return false;
        if (Float.compare(this.fontSize, ((TimerStyleData)object).fontSize) != 0) return false;
        if (this.fontWeight != ((TimerStyleData)object).fontWeight) return false;
        if (Float.compare(this.currentScreenWidth, ((TimerStyleData)object).currentScreenWidth) != 0) return false;
        if (this.minutesOnly != ((TimerStyleData)object).minutesOnly) return false;
        if (this.showStatus != ((TimerStyleData)object).showStatus) return false;
        if (this.showStreak != ((TimerStyleData)object).showStreak) return false;
        return this.showBreakBudget == ((TimerStyleData)object).showBreakBudget;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with factor 31 in the same order that equals checks them.
        int result = Float.hashCode(this.minSize);
        result = result * 31 + Float.hashCode(this.maxSize);
        result = result * 31 + Float.hashCode(this.fontSize);
        result = result * 31 + Integer.hashCode(this.fontWeight);
        result = result * 31 + Float.hashCode(this.currentScreenWidth);
        result = result * 31 + Boolean.hashCode(this.minutesOnly);
        result = result * 31 + Boolean.hashCode(this.showStatus);
        result = result * 31 + Boolean.hashCode(this.showStreak);
        return result * 31 + Boolean.hashCode(this.showBreakBudget);
    }

    @Override
    public final String toString() {
        return "TimerStyleData(minSize=" + this.minSize + ", maxSize=" + this.maxSize + ", fontSize=" + this.fontSize + ", fontWeight=" + this.fontWeight + ", currentScreenWidth=" + this.currentScreenWidth + ", minutesOnly=" + this.minutesOnly + ", showStatus=" + this.showStatus + ", showStreak=" + this.showStreak + ", showBreakBudget=" + this.showBreakBudget + ')';
    }
}
