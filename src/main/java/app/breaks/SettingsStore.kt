/*
 * Wraps the app's preferences DataStore. Reads are flows mapped from dataStore.data on every
 * emission, and writes hand an edit block to dataStore.edit. JSON-valued settings are decoded with
 * the shared Json, fall back to a default object when absent, and pass through
 * distinctUntilChanged so equal decoded values are not re-emitted. Each update function builds an
 * edit block class from a transform and this store and runs it through edit.
 */
package app.breaks

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.data.Label
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * The settings store: one DataStore of preferences (filesDir/productivity_settings.preferences_pb).
 * Writes go through the edit blocks; reads are typed flows.
 */
class SettingsStore(val dataStore: DataStore<Preferences>, @JvmField val json: Json) {
    /**
     * The same Json instance as json, exposed under a second name.
     */
    @JvmField val codec: Json = json
    @JvmField val context: CoroutineContext = Dispatchers.IO

    /**
     * Mapped on every DataStore emission; a change to a key not read here still yields an equal
     * SettingsData, which distinctUntilChanged drops.
     */
    val data: Flow<SettingsData> = dataStore.data.map { prefs ->
        SettingsData(
            activeLabelName = prefs[SettingsKeys.activeLabel] ?: Label.DEFAULT_NAME,
            showArchived = prefs[SettingsKeys.showArchived] ?: false,
            uiSettings = prefs.decode<UiSettings>(PreferenceKeys.uiSettings, UiSettings.Companion.serializer()) ?: UiSettings(),
            insistentNotification = prefs[SettingsKeys.insistentNotification] ?: false,
            autoStartWork = prefs[SettingsKeys.autoStartWork] ?: false,
            autoStartBreak = prefs[SettingsKeys.autoStartBreak] ?: false,
            showBreaks = prefs.decode<StatsSettings>(PreferenceKeys.statsSettings, StatsSettings.Companion.serializer())?.showBreaks ?: false,
            firstDayOfWeekIndex = prefs[SettingsKeys.firstDayOfWeek] ?: 1,
            dayStartSeconds = prefs[SettingsKeys.workdayStart] ?: 0,
        )
    }.distinctUntilChanged()

    /** The settings coroutines' name for [data]. */
    val updates: Flow<SettingsData> get() = data

    /**
     * StoredSetFlow is built with 0 here and cast to a set of Sound, while updateStreakData builds
     * it with 1 and casts to a set of StreakData.
     */
    @Suppress("UNCHECKED_CAST")
    val selectedRingtones = StoredSetFlow(dataStore.data, PreferenceKeys.ringtones, json, 0) as Flow<Set<Sound>>

    val timerStyle = typed(PreferenceKeys.timerStyle, TimerStyleData.Companion.serializer()) { TimerStyleData() }
    val uiSettings = typed(PreferenceKeys.uiSettings, UiSettings.Companion.serializer()) { UiSettings() }
    val statsSettings = typed(PreferenceKeys.statsSettings, StatsSettings.Companion.serializer()) { StatsSettings() }
    val reminder = typed(PreferenceKeys.reminder, Reminder.Companion.serializer()) { Reminder() }
    val breakState = typed(SettingsKeys.breakState, BreakState.serializer()) { BreakState() }
    val streak = typed(SettingsKeys.streakData, LongBreakData.Companion.serializer()) { LongBreakData(0, 0L) }
    /**
     * Absent keys in these flows yield these fixed default objects, not the serializers' starting
     * values.
     */
    val budget = typed(SettingsKeys.budgetData, BreakBudgetData.Companion.serializer()) { BreakBudgetData(0L, 0L, 3) }

    /** Runs one of the edit blocks (a `SuspendLambda` of arity 2) on the store. */
    suspend fun edit(block: Function2<*, *, *>) {
        // dataStore.edit runs the block on a mutable copy of the preferences and writes the result
        // in one transaction.
        @Suppress("UNCHECKED_CAST")
        dataStore.edit(block as suspend (MutablePreferences) -> Unit)
    }

    suspend fun update(transform: (UiSettings) -> UiSettings) = edit(UiSettingsStore(transform, this, null))

    suspend fun updateTimerStyle(transform: (TimerStyleData) -> TimerStyleData) = edit(TimerStyleStore(transform, this, null))

    suspend fun updateStatsSettings(transform: (StatsSettings) -> StatsSettings) = edit(StatsSettingsStore(transform, this, null))

    suspend fun updateReminder(transform: (Reminder) -> Reminder) = edit(ReminderStore(transform, this, null))

    suspend fun updateBreakState(transform: (BreakState) -> BreakState) = edit(BreakStateUpdater(transform, this, null))

    suspend fun saveActiveLabel(name: String) = edit(ActiveLabelWriter(name, null))

    /** Adds [sound] to the stored set of sounds. */
    suspend fun saveRingtone(sound: Sound) {
        // Reads the current set once, then writes it back with sound added; a sound already in the
        // set leaves it unchanged.
        val sounds = selectedRingtones.first()
        edit(SoundSetWriter(PreferenceKeys.ringtones, json, sounds + sound, null))
    }

    /** Adds [streakData] to its stored set, read back by `StoredSetFlow(…, 1)`. */
    suspend fun updateStreakData(streakData: StreakData) {
        // No flow property holds the streak set, so it is read straight from the preferences, then
        // written back with streakData added.
        @Suppress("UNCHECKED_CAST")
        val entries = StoredSetFlow(dataStore.data, PreferenceKeys.streaks, json, 1).first() as Set<StreakData>
        edit(StreakSetWriter(PreferenceKeys.streaks, json, entries + streakData, null))
    }

    /**
     * Uses the nullable form of the serializer, so a stored JSON null gives null just as a missing
     * key does, and both fall through to the caller's default.
     */
    private fun <T : Any> Preferences.decode(key: Preferences.Key<String>, serializer: KSerializer<*>): T? {
        @Suppress("UNCHECKED_CAST")
        return this[key]?.let { json.decodeFromString((serializer as KSerializer<T>).nullable, it) }
    }

    /**
     * default() runs on each emission where the key is absent, and distinctUntilChanged compares
     * these fresh defaults by equals.
     */
    private fun <T : Any> typed(key: Preferences.Key<String>, serializer: KSerializer<*>, default: () -> T): Flow<T> =
        dataStore.data.map { it.decode<T>(key, serializer) ?: default() }.distinctUntilChanged()
}
