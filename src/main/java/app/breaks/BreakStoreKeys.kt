package app.breaks

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The settings keys the edit blocks write. */
object BreakStoreKeys {
    @JvmField val active = booleanPreferencesKey("active")
    @JvmField val ready = booleanPreferencesKey("ready")
    @JvmField val enabled = booleanPreferencesKey("enabled")
    @JvmField val synced = booleanPreferencesKey("synced")
    @JvmField val visible = booleanPreferencesKey("visible")
    @JvmField val locked = booleanPreferencesKey("locked")
    @JvmField val wasLocked = booleanPreferencesKey("wasLocked")
    @JvmField val paused = booleanPreferencesKey("paused")
    @JvmField val overdue = booleanPreferencesKey("overdue")
    @JvmField val accumulating = booleanPreferencesKey("accumulating")
    @JvmField val remaining = intPreferencesKey("remaining")
    @JvmField val maxCount = intPreferencesKey("maxCount")
    @JvmField val sequence = intPreferencesKey("sequence")
    @JvmField val timestamp = longPreferencesKey("timestamp")
    @JvmField val permissionState = intPreferencesKey("permissionState")
    @JvmField val note = stringPreferencesKey("note")
    @JvmField val label = stringPreferencesKey("label")
    @JvmField val streakData = stringPreferencesKey("streakData")
    @JvmField val budgetData = stringPreferencesKey("budgetData")
    @JvmField val breakState = stringPreferencesKey("breakState")

    @JvmStatic
    fun resolveDarkTheme(preference: ThemePreference?, systemDark: Boolean): Boolean = when (preference) {
        ThemePreference.DARK -> true
        ThemePreference.LIGHT -> false
        else -> systemDark
    }
}
