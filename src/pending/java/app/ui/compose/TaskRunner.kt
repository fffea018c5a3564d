/*
 * Dispatches many unrelated deferred jobs through one zero-argument function, where kind picks the
 * job and payload is cast to whatever that job needs. The jobs include focus requests, building
 * serializer descriptors, creating SQLite connections and open helpers, enqueueing and
 * rescheduling WorkManager work, writing a default label, opening the system locale settings and
 * reading system services. Kind 11 invokes another TaskRunner and turns its string result into a
 * path, so runners can be chained. Branches with nothing to return yield Unit, and a payload of
 * the wrong type fails with a ClassCastException at the cast.
 */
package app.ui.compose

import android.app.AlarmManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.compose.ui.focus.FocusRequester
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.driver.AndroidSQLiteConnection
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.checkContentUriTriggerWorkerLimits
import app.alarm.AlarmHolder
import app.data.Label
import app.data.ResultHolder
import app.data.migrateStoredExpense
import app.db.ConnectionFactory
import app.db.ConnectionSource
import app.db.DatabaseConfig
import app.db.OpenHelper
import app.db.PooledConnection
import app.di.DependencyScope
import app.progress.ProgressHost
import app.settings.SettingsWriter
import app.tasks.CancellableTask
import app.work.namespacedJobScheduler
import com.skydoves.balloon.internals.a
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl
import okio.Path.Companion.toPath
import java.io.File
import java.util.concurrent.Callable
import kotlin.reflect.KType

/** Runs one of several deferred actions, selected by [kind], against [payload]. */
class TaskRunner(
    val kind: Int,
    val payload: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            (payload as FocusRequester).requestFocus()
            Unit
        }

        1 -> {
            @Suppress("UNCHECKED_CAST")
            (payload as () -> Any?).invoke()
            Unit
        }

        2 -> {
            val serializer = payload as PolymorphicSerializer<*>
            // The descriptor has the open polymorphic kind, its contents come from a BuilderAction
            // of kind 3, and withContext attaches the serializer's base class to it.
            buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN,
                builder = BuilderAction(3, serializer),
            ).withContext(serializer.baseClass)
        }

        // Returns the classifier of the first type in the list; an empty list throws
        // IndexOutOfBoundsException.
        3 -> ((payload as ArrayList<*>)[0] as KType).classifier

        4 -> {
            val descriptor = payload as SerialDescriptorImpl
            descriptor.hashCodeImpl(descriptor.typeParametersDescriptors)
        }

        5 -> (payload as Callable<*>).call()

        6 -> (payload as SharedSQLiteStatement).createNewStatement()

        7 -> {
            val source = payload as ConnectionSource
            // The opened connection must be the Android driver implementation before it is
            // wrapped; any other connection type fails the cast.
            val connection = source.driver.open(source.fileName) as AndroidSQLiteConnection
            PooledConnection(connection)
        }

        // ":memory:" is SQLite's name for a database that exists only for the life of the
        // connection.
        8 -> (payload as ConnectionFactory).open(":memory:")

        9 -> a(payload as View)

        10 -> {
            (payload as CancellableTask).job?.cancel(null)
            Unit
        }

        11 -> ((payload as TaskRunner).invoke() as String).toPath(false)

        12 -> android.support.v4.media.session.b_2.Y(payload as String)

        13 -> {
            val context = (payload as DependencyScope).get(null, null, Context::class) as Context
            // The file name is fixed; only the files directory comes from the resolved context.
            context.filesDir.resolve("productivity_settings.preferences_pb").absolutePath
        }

        14 -> {
            (payload as SettingsWriter).persistLabelName(Label("PRODUCTIVITY_DEFAULT_LABEL", 24L, 56))
            Unit
        }

        15 -> {
            val config = payload as DatabaseConfig
            // The absolute no-backup path is used only when a name is set and useNoBackupDirectory
            // is true; otherwise config.name is passed to the helper as it is, including null.
            val helper: SQLiteOpenHelper = if (config.name != null && config.useNoBackupDirectory) {
                val absolutePath = File(config.context.noBackupFilesDir, config.name).absolutePath
                OpenHelper(
                    config.context,
                    absolutePath,
                    androidx.lifecycle.c0_2(14),
                    config.callback,
                    config.allowDataLossOnRecovery,
                )
            } else {
                OpenHelper(
                    config.context,
                    config.name,
                    androidx.lifecycle.c0_2(14),
                    config.callback,
                    config.allowDataLossOnRecovery,
                )
            }
            // Write-ahead logging is set before the helper is returned, so the setting is in place
            // before the database is opened through it.
            helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
            helper
        }

        16 -> migrateStoredExpense((payload as ResultHolder).value)

        17 -> {
            val context = payload as Context?
            val intent = Intent(Settings.ACTION_APP_LOCALE_SETTINGS)
            // With a null context the URI gets a null package part and the intent is never
            // started.
            intent.data = Uri.fromParts("package", context?.packageName, null)
            context?.startActivity(intent)
            Unit
        }

        18 -> {
            val continuation = payload as WorkContinuationImpl
            // A continuation has a cycle when one of its own ids is also among its prerequisites.
            val visited = HashSet<String>()
            visited.addAll(continuation.ids)
            val prerequisiteIds = WorkContinuationImpl.prerequisitesFor(continuation)
            var hasCycles = false
            for (id in visited) {
                if (prerequisiteIds.contains(id)) {
                    hasCycles = true
                    break
                }
            }
            if (!hasCycles) {
                visited.removeAll(continuation.ids)
            }
            if (hasCycles) {
                throw IllegalStateException("WorkContinuation has cycles ($continuation)")
            }
            val workManager = continuation.workManagerImpl
            val database = workManager.workDatabase
            val configuration = workManager.configuration
            // The limit check and processing share one transaction, so a throw from either ends it
            // without marking it successful. Scheduling runs only after the transaction has ended.
            database.beginTransaction()
            val needsScheduling = try {
                checkContentUriTriggerWorkerLimits(database, configuration, continuation)
                val scheduled = EnqueueRunnable.processContinuation(continuation)
                database.setTransactionSuccessful()
                scheduled
            } finally {
                database.endTransaction()
            }
            if (needsScheduling) {
                Schedulers.schedule(configuration, workManager.workDatabase, workManager.schedulers)
            }
            Unit
        }

        19 -> {
            val workManager = payload as WorkManagerImpl
            val context = workManager.applicationContext
            // From API 34 the namespaced scheduler's jobs are cancelled first. Then every pending
            // job that SystemJobScheduler finds is cancelled by id.
            if (Build.VERSION.SDK_INT >= 34) {
                namespacedJobScheduler(context).cancelAll()
            }
            val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
            val jobs = SystemJobScheduler.getPendingJobs(context, jobScheduler)
            if (jobs != null && !jobs.isEmpty()) {
                for (info in jobs) {
                    SystemJobScheduler.cancelJobById(jobScheduler, info.id)
                }
            }
            val database = workManager.workDatabase
            // Scheduled state is reset before scheduling runs again, so the work specs are offered
            // to the schedulers afresh.
            database.workSpecDao().resetScheduledState()
            Schedulers.schedule(workManager.configuration, database, workManager.schedulers)
            Unit
        }

        20 -> (payload as AlarmHolder).context.getSystemService("alarm") as AlarmManager

        21 -> payload

        else -> (payload as ProgressHost).dispatch.current.getState()
    }
}
