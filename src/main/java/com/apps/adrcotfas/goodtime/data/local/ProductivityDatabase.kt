package com.apps.adrcotfas.goodtime.data.local

import androidx.room.RoomDatabase
import app.session.LabelDao
import app.session.SessionDao

/** The Room database of sessions and labels (file [NAME]); built by the app's Koin module. */
abstract class ProductivityDatabase : RoomDatabase() {
    abstract fun sessionDao(): SessionDao

    abstract fun labelDao(): LabelDao

    companion object {
        /**
         * The database file name. Changing it points the app at another file, and sessions stored
         * under the old name are not read.
         */
        const val NAME = "productivity.db"
    }
}
