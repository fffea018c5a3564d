package app.flow

import androidx.room.util.performSuspending
import app.breaks.SessionData
import app.session.SessionRepository
import com.apps.adrcotfas.goodtime.data.local.ProductivityDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path.Companion.toPath
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import kotlin.coroutines.cancellation.CancellationException

/**
 * The backup work on files: a backup copies the database file ([sourcePath]) into [folder]
 * (CopyFileAction), the two exports write the sessions there as CSV and JSON, and a restore copies
 * the chosen backup ([destinationPath]) over the database file (RestoreFileAction) and [release]s the
 * database. Each step ends by calling its callback with true when it worked.
 */
class BackupManager(
    @JvmField val fileSystem: FileSystem,
    @JvmField val clock: Clock,
    /** The database file. */
    @JvmField val sourcePath: String,
    /** The folder the user chose for backups and exports. */
    @JvmField var folder: String,
    private val koin: Koin,
) {
    /** The backup file the user chose to restore from. */
    @JvmField var destinationPath: String = ""

    /** Backup: the database file, its log folded in, copied to a new file in [folder]. */
    suspend fun backUp(callback: (Boolean) -> Unit) {
        // The name is stamped when the request arrives, before any file work.
        val key = target("db")
        callback(
            attempt {
                // Must run first. Changes still in the -wal file would otherwise be missing from
                // the copied database file.
                checkpoint()
                // target always puts a '/' before the file name, so parent is never null. The
                // folder is created if it is missing.
                withContext(Dispatchers.IO) { fileSystem.createDirectories(key.toPath().parent!!) }
                withContext(Dispatchers.IO, block(CopyFileAction(this, key, null)))
            },
        )
    }

    /** Export: the sessions as CSV, one line each after a header. */
    suspend fun exportCsv(callback: (Boolean) -> Unit) {
        val key = target("csv")
        callback(attempt { write(key, csv(load(koin.get()))) })
    }

    /** Export: the sessions as a JSON array. */
    @Suppress("UNCHECKED_CAST")
    suspend fun exportJson(callback: (Boolean) -> Unit) {
        val key = target("json")
        callback(attempt { write(key, JSON.encodeToString(ListSerializer(SessionData.Companion.serializer() as KSerializer<SessionData>), load(koin.get()))) })
    }

    /** Restore: closes the database, copies [destinationPath] over its file; RestoreFileAction then releases it. */
    suspend fun restore(callback: (Boolean) -> Unit) {
        // The order matters: the database is closed before its file is overwritten, so no open
        // connection writes over the restored copy.
        callback(attempt { withContext(Dispatchers.IO) { dropDatabase() }; withContext(Dispatchers.IO, block(RestoreFileAction(this, null))) })
    }

    /** Every session of [database], oldest first. */
    suspend fun load(database: ProductivityDatabase): List<SessionData> {
        val dao = database.sessionDao()
        // Read-only connection, no transaction. ORDER BY timestamp gives the oldest-first order.
        val rows = performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM localSession ORDER BY timestamp").use { dao.readAll(it) }
        }
        return rows.map { SessionData(it.timestamp, it.duration, it.interruptions, it.labelName, it.notes, it.isWork, it.isArchived) }
    }

    /** The backups in [folder], newest first. */
    fun backups(folder: String): List<String> =
        fileSystem.listOrNull(folder.toPath())?.map { it.toString() }?.filter { it.endsWith(".db") }?.sortedDescending() ?: emptyList()

    private fun target(extension: String): String {
        val t = clock.now().toLocalDateTime(TimeZone.currentSystemDefault())
        // Resolution is one second: two files of one kind made in the same second get the same
        // name.
        val stamp = "%04d-%02d-%02d-%02d%02d%02d".format(t.year, t.monthNumber, t.dayOfMonth, t.hour, t.minute, t.second)
        return "$folder/productivity-$stamp.$extension"
    }

    /** A SuspendLambda of arity 2 as the suspend block it is. */
    @Suppress("UNCHECKED_CAST")
    private fun block(action: Any) = action as suspend CoroutineScope.() -> Unit

    /**
     * CancellationException is rethrown so a cancelled job stays cancelled. Any other Exception
     * becomes false. Throwables that are not Exceptions propagate.
     */
    private suspend fun attempt(work: suspend () -> Unit): Boolean = try {
        work()
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        false
    }

    /**
     * Creates the folder if needed. An existing file at the path is replaced.
     */
    private suspend fun write(path: String, text: String) = withContext(Dispatchers.IO) {
        fileSystem.createDirectories(path.toPath().parent!!)
        fileSystem.write(path.toPath()) { writeUtf8(text) }
    }

    /** Folds the write-ahead log into the database file, so that a copy of the file holds every change. */
    private suspend fun checkpoint() {
        // A writable connection outside any transaction. TRUNCATE then empties the -wal file.
        performSuspending(koin.get<ProductivityDatabase>(), false, false) { connection ->
            connection.prepare("PRAGMA wal_checkpoint(TRUNCATE)").use { it.step() }
        }
    }

    /**
     * Closes the database and forgets it in Koin, so that the next `get` opens the file anew (Koin's
     * onClose of the database closes it).
     */
    @OptIn(KoinInternalApi::class)
    private fun dropDatabase() {
        // Drops every instance whose type is ProductivityDatabase. Dropping runs onClose, which
        // closes it.
        koin.instanceRegistry.instances.values.filter { it.beanDefinition.primaryType == ProductivityDatabase::class }.forEach { it.dropAll() }
    }

    companion object {
        /**
         * Indented output, easier to read in an exported file.
         */
        private val JSON = Json { prettyPrint = true }

        /**
         * Lets go of the database after a restore: closes whatever opened it while the file was
         * copied, and deletes the old write-ahead log, which belongs to the replaced file. Then it
         * opens the restored file and hands it to SessionRepository, which all readers share.
         */
        @JvmStatic
        fun release(backupManager: BackupManager) {
            backupManager.dropDatabase()
            // The old log files belong to the replaced file, so they must not be applied to the
            // restored one. false: a missing file is not an error.
            for (suffix in listOf("-wal", "-shm")) backupManager.fileSystem.delete((backupManager.sourcePath + suffix).toPath(), false)
            // After the drop, get() opens a new database on the restored file. Assigning it moves
            // every reader onto it.
            backupManager.koin.get<SessionRepository>().database.value = backupManager.koin.get()
        }

        private fun csv(sessions: List<SessionData>): String = buildString {
            // Column order must match the listOf below.
            append("timestamp,duration,interruptions,label,notes,isWork,isArchived\n")
            for (s in sessions) {
                listOf(s.timestamp, s.duration, s.interruptions, quote(s.label), quote(s.notes), s.isWork, s.isArchived)
                    .joinTo(this, ",")
                append('\n')
            }
        }

        /**
         * A field is quoted only if it holds a comma, quote, CR or LF, and inner quotes are
         * doubled: a"b,c becomes "a""b,c". Numbers and booleans never need quoting.
         */
        private fun quote(text: String) =
            if (text.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + text.replace("\"", "\"\"") + "\"" else text
    }
}
