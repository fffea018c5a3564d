/*
 * Holds the DataStore keys under which SettingsStore keeps JSON-encoded settings and sets. The
 * string passed to stringPreferencesKey is the stored name, so changing it leaves the value
 * written under the old name unread.
 */
package app.breaks

import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the settings stored as JSON strings. */
object PreferenceKeys {
    @JvmField val workSound = stringPreferencesKey("storedString")
    @JvmField val statsSettings = stringPreferencesKey("progressData")
    @JvmField val timerStyle = stringPreferencesKey("timerStyle")
    @JvmField val uiSettings = stringPreferencesKey("breakSettings")
    @JvmField val reminder = stringPreferencesKey("breakRecord")
    @JvmField val ringtones = stringPreferencesKey("ringtones")
    @JvmField val streaks = stringPreferencesKey("streaks")
}
