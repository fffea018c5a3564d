package com.apps.adrcotfas.goodtime.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.session.LabelDao
import app.session.SessionDao

/** What Room's compiler would generate for [ProductivityDatabase]: the tables and the DAOs. */
class ProductivityDatabase_Impl : ProductivityDatabase() {
    /**
     * Lazy, so each DAO is built once per database instance on first use.
     */
    private val sessionDao by lazy { SessionDao(this) }
    private val labelDao by lazy { LabelDao(this) }

    override fun sessionDao() = sessionDao

    override fun labelDao() = labelDao

    /**
     * The version and HASH identify the schema below. Any table change needs both to change,
     * together with a migration.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker = object : RoomOpenDelegate(1, HASH, HASH) {
        override fun createAllTables(connection: SQLiteConnection) {
            // The defaults on interruptions, notes and isArchived let inserts leave those columns
            // out.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS localSession (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "timestamp INTEGER NOT NULL, duration INTEGER NOT NULL, interruptions INTEGER NOT NULL DEFAULT 0, " +
                    "labelName TEXT NOT NULL, notes TEXT NOT NULL DEFAULT '', isWork INTEGER NOT NULL, " +
                    "isArchived INTEGER NOT NULL DEFAULT 0)",
            )
            // These indexes serve lookups by label and by time range.
            connection.execSQL("CREATE INDEX IF NOT EXISTS index_localSession_labelName ON localSession (labelName)")
            connection.execSQL("CREATE INDEX IF NOT EXISTS index_localSession_timestamp ON localSession (timestamp)")
            // name is the primary key, so label names are unique. Sessions refer to a label by
            // this name in labelName, with no foreign key.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS localLabel (name TEXT PRIMARY KEY NOT NULL, colorIndex INTEGER NOT NULL, " +
                    "orderIndex INTEGER NOT NULL, useDefaultTimeProfile INTEGER NOT NULL, isCountdown INTEGER NOT NULL, " +
                    "workDuration INTEGER NOT NULL, isBreakEnabled INTEGER NOT NULL, breakDuration INTEGER NOT NULL, " +
                    "isLongBreakEnabled INTEGER NOT NULL, longBreakDuration INTEGER NOT NULL, " +
                    "sessionsBeforeLongBreak INTEGER NOT NULL, workBreakRatio INTEGER NOT NULL, " +
                    "isArchived INTEGER NOT NULL)",
            )
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS localSession")
            connection.execSQL("DROP TABLE IF EXISTS localLabel")
        }

        // Nothing is seeded here; the default label is written at app start.
        override fun onCreate(connection: SQLiteConnection) {}

        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

        override fun onPreMigrate(connection: SQLiteConnection) {}

        override fun onPostMigrate(connection: SQLiteConnection) {}

        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    /**
     * Writes to these two tables notify their observers.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, emptyMap(), emptyMap(), "localSession", "localLabel")

    override fun clearAllTables() = performClear(false, "localSession", "localLabel")

    private companion object {
        /** Identity of the schema above; change it with the schema. */
        const val HASH = "productivity-1"
    }
}
