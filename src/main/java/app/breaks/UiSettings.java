/*
 * Holds nine immutable settings values with value equality, and a masked copy that rebuilds the
 * object, keeping whichever fields the mask marks.
 */
package app.breaks;

import java.util.Objects;

/**
 * Appearance and notification settings, stored as JSON under PreferenceKeys.uiSettings:
 * the theme, switches field1..field7 (doNotDisturb in place of field6, during work), field8 a number.
 */
public final class UiSettings {
    public static final UiSettingsCompanion Companion = new UiSettingsCompanion();
    public final ThemePreference theme;
    public final boolean field1;
    public final boolean field2;
    public final boolean field3;
    public final boolean field4;
    public final boolean field5;
    public final boolean doNotDisturb;
    public final boolean field7;
    public final int field8;

    /**
     * Defaults: SYSTEM theme, every switch off and field8 zero.
     */
    public UiSettings() {
        this(ThemePreference.SYSTEM, false, false, false, false, false, false, false, 0);
    }

    public UiSettings(ThemePreference theme, boolean field1, boolean field2, boolean field3, boolean field4,
            boolean field5, boolean doNotDisturb, boolean field7, int field8) {
        this.theme = theme;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.doNotDisturb = doNotDisturb;
        this.field7 = field7;
        this.field8 = field8;
    }

    // Each set bit of mask (bit n = field n) keeps the source's value.
    public static UiSettings copy$default(UiSettings src, ThemePreference theme, boolean field1,
            boolean field2, boolean field3, boolean field4, boolean field5, boolean doNotDisturb, boolean field7,
            int field8, int mask) {
        // Mask bits run from 1 for theme up to 256 for field8. For example, mask 510 (every bit
        // but 1) keeps all fields from src and takes only the passed theme, while mask 0 takes
        // every passed value.
        return new UiSettings(
                (mask & 1) != 0 ? src.theme : theme,
                (mask & 2) != 0 ? src.field1 : field1,
                (mask & 4) != 0 ? src.field2 : field2,
                (mask & 8) != 0 ? src.field3 : field3,
                (mask & 16) != 0 ? src.field4 : field4,
                (mask & 32) != 0 ? src.field5 : field5,
                (mask & 64) != 0 ? src.doNotDisturb : doNotDisturb,
                (mask & 128) != 0 ? src.field7 : field7,
                (mask & 256) != 0 ? src.field8 : field8);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof UiSettings)) return false;
        UiSettings other = (UiSettings) object;
        // Equality compares all nine fields, theme by identity, which is enough for enum
        // constants.
        return theme == other.theme && field1 == other.field1 && field2 == other.field2
                && field3 == other.field3 && field4 == other.field4 && field5 == other.field5
                && doNotDisturb == other.doNotDisturb && field7 == other.field7 && field8 == other.field8;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal settings hash alike;
        // Objects.hash boxes the primitives.
        return Objects.hash(theme, field1, field2, field3, field4, field5, doNotDisturb, field7, field8);
    }
}
