package app.di

import android.content.Context
import app.flow.BackupViewModel
import app.flow.BackupManager
import com.apps.adrcotfas.goodtime.data.local.ProductivityDatabase
import java.io.File
import kotlinx.datetime.Clock
import okio.FileSystem
import org.koin.dsl.module

/** Backup and restore: the file work on the database file and the backup screen's view model. */
val backupModule = module {
    // Backups go to the app's external files folder, or to internal storage when that returns
    // null. getKoin lets the manager reach the database only when needed and drop it on restore.
    single {
        val context = get<Context>()
        BackupManager(
            FileSystem.SYSTEM,
            Clock.System,
            context.getDatabasePath(ProductivityDatabase.NAME).absolutePath,
            File(context.getExternalFilesDir(null) ?: context.filesDir, "backups").absolutePath,
            getKoin(),
        )
    }
    // A fresh view model for each request.
    factory { BackupViewModel(get(), get(), get()) }
}
