/*
 * Wraps one string; equality and hash depend on that string alone, so a set holds one entry per
 * distinct value.
 */
package app.breaks;

/** An entry of the set that SettingsStore.updateStreakData adds to. */
public final class StreakData {
    public static final StreakDataCompanion Companion = new StreakDataCompanion();
    public final String value;

    public StreakData(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof StreakData && value.equals(((StreakData) object).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
