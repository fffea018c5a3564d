/*
 * Typed DataStore keys for single settings, plus the rule that turns a theme choice into dark or
 * light. Each property name is how code refers to a setting, while the string argument is the name
 * it is stored under. Renaming a property leaves stored data readable; changing a string does not.
 */
package app.breaks

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The settings keys the edit blocks write. */
object SettingsKeys {
    @JvmField val active = booleanPreferencesKey("active")
    @JvmField val ready = booleanPreferencesKey("ready")
    @JvmField val vibrate = booleanPreferencesKey("enabled")
    @JvmField val synced = booleanPreferencesKey("synced")
    @JvmField val showArchived = booleanPreferencesKey("visible")
    @JvmField val autoStartBreak = booleanPreferencesKey("locked")
    @JvmField val autoStartWork = booleanPreferencesKey("wasLocked")
    @JvmField val torch = booleanPreferencesKey("paused")
    @JvmField val insistentNotification = booleanPreferencesKey("overdue")
    @JvmField val overrideMute = booleanPreferencesKey("accumulating")
    /**
     * An int key; SettingsStore.data reads it as firstDayOfWeekIndex and uses 1 when it is absent.
     */
    @JvmField val firstDayOfWeek = intPreferencesKey("remaining")
    /**
     * SettingsStore.data reads this as dayStartSeconds, 0 when absent.
     */
    @JvmField val workdayStart = intPreferencesKey("maxCount")
    @JvmField val vibrationStrength = intPreferencesKey("sequence")
    @JvmField val timestamp = longPreferencesKey("timestamp")
    @JvmField val permissionState = intPreferencesKey("permissionState")
    @JvmField val breakSound = stringPreferencesKey("note")
    @JvmField val activeLabel = stringPreferencesKey("label")
    @JvmField val streakData = stringPreferencesKey("streakData")
    @JvmField val budgetData = stringPreferencesKey("budgetData")
    @JvmField val breakState = stringPreferencesKey("breakState")

    /**
     * DARK and LIGHT fix the result; any other value, null included, follows the system. So null
     * with a dark system gives true.
     */
    @JvmStatic
    fun resolveDarkTheme(preference: ThemePreference?, systemDark: Boolean): Boolean = when (preference) {
        ThemePreference.DARK -> true
        ThemePreference.LIGHT -> false
        else -> systemDark
    }
}
