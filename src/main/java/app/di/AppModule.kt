/*
 * Registers the app-wide objects for one Koin start: a single IO scope that also drives the
 * preferences DataStore, the JSON and logger, the settings store over that DataStore, and the Room
 * database, from which the session repository and filter source read.
 */
package app.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room
import androidx.sqlite.driver.AndroidSQLiteDriver
import app.breaks.SettingsStore
import app.session.SessionRepository
import app.sessions.FilterSource
import co.touchlab.kermit.Logger
import com.apps.adrcotfas.goodtime.data.local.ProductivityDatabase
import com.apps.adrcotfas.goodtime.data.local.ProductivityDatabase_Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.Json
import okio.Path.Companion.toPath
import org.koin.dsl.module
import org.koin.dsl.onClose

/** The settings file; TaskRunner kinds 13 and 11 compute the same path, TaskRunner waits in src/pending. */
const val SETTINGS_FILE = "productivity_settings.preferences_pb"

/** The app's objects, one each per Koin start: the settings store, the database and their readers. */
fun appModule(context: Context) = module {
    single<Context> { context }
    // The only unqualified CoroutineScope here, so the bare get() for the DataStore below resolves
    // to it; cancelling it on close also stops the DataStore.
    single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.IO) } onClose { it?.cancel() }
    single { Json { ignoreUnknownKeys = true } }
    single<Logger> { Logger.withTag("Focus timer") }

    single<DataStore<Preferences>> {
        PreferenceDataStoreFactory.createWithPath(scope = get()) {
            // The settings file lives in the app's private files folder.
            get<Context>().filesDir.resolve(SETTINGS_FILE).absolutePath.toPath()
        }
    }
    single { SettingsStore(get(), get()) }

    single<ProductivityDatabase> {
        // With a schema version that has no migration, the database is wiped and rebuilt instead
        // of failing to open, which loses its sessions.
        Room.databaseBuilder<ProductivityDatabase>(get(), ProductivityDatabase.NAME) { ProductivityDatabase_Impl() }
            .setDriver(AndroidSQLiteDriver())
            .fallbackToDestructiveMigration(true)
            .build()
    } onClose { it?.close() }
    // Holds the database handed in here; after a restore, BackupManager.release swaps in the
    // reopened database.
    single { SessionRepository(get()) }
    single { FilterSource(get()) }
}
