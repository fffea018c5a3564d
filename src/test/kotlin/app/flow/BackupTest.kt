/*
 * Checks backup, restore and export. The first test runs backup and restore from the backup screen
 * in a NavHost. Data added after the backup must be gone after the restore. A timer started
 * afterwards must write into the restored data, and a flow opened before the restore must see that
 * session. The other tests call BackupViewModel directly through run. Its jobs launch in a
 * coroutineScope, so the state is read only after every job has finished.
 */
package app.flow

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.data.Label
import app.data.Session
import app.navigation.BackupScreenContent
import app.session.SessionRepository
import app.timer.TimerManager
import com.apps.adrcotfas.goodtime.MainActivity
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val tmp = TemporaryFolder()
    private val koin get() = GlobalContext.get()

    /**
     * Stores one 25-minute session ending at 1000 ms under the given label.
     */
    private fun insert(label: String) = runBlocking { koin.get<SessionRepository>().insertSession(Session(timestamp = 1_000L, duration = 25, label = label)) }

    /**
     * Takes a single snapshot of the sessions for both labels and returns their labels, sorted.
     */
    private fun labels() = runBlocking { koin.get<SessionRepository>().observeSessions(listOf("before", "after"), true).first().map { it.label }.sorted() }

    /** Runs [action] on a view model whose jobs run in this call's scope, and returns it once they end. */
    private fun run(action: BackupViewModel.() -> Unit) =
        runBlocking { coroutineScope { BackupViewModel(koin.get(), koin.get(), this).also(action) } }.uiState.value as BackupUiState

    @Test fun backupThenRestoreOnTheScreenBringsBackTheEarlierData() {
        // Points backups at the temporary folder, so the Restore entry refers to a file there.
        koin.get<BackupManager>().folder = tmp.root.path
        insert("before")
        rule.runOnUiThread {
            rule.activity.setContent {
                NavHost(rememberNavController(), app.sheet.BackupDest) { composable<app.sheet.BackupDest> { BackupScreenContent(this, it, currentComposer, 0) } }
            }
        }
        rule.onNodeWithText("Backup").performClick()
        // The Restore entry appears once a backup exists, which shows the backup has finished.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Restore").fetchSemanticsNodes().isNotEmpty() }
        // Opened before the restore and started eagerly in the activity's scope. It includes the
        // default label, so a session recorded by the timer shows up here.
        val seen = koin.get<SessionRepository>().observeSessions(listOf("before", "after", Label.DEFAULT_NAME), true)
            .stateIn(rule.activity.lifecycleScope, SharingStarted.Eagerly, emptyList())
        // Inserted after the backup, so the restore must drop it.
        insert("after")
        assertEquals(listOf("after", "before"), labels())
        // The main looper must run so the eagerly started flow can collect both sessions.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); seen.value.size == 2 }

        rule.onAllNodesWithText("Restore").onFirst().performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Restored").fetchSemanticsNodes().isNotEmpty() }
        // Only the session from before the backup survives the restore.
        assertEquals(listOf("before"), labels())
        // The Backup button must be enabled again once the restore completes.
        rule.onNodeWithText("Backup").assertIsEnabled()

        // The timer, made before the restore, records its session in the restored data, and the flow opened before shows it.
        rule.runOnUiThread { koin.get<TimerManager>().start() }
        // Advances the main looper 25 minutes of virtual time so the timer's scheduled work runs.
        ShadowLooper.idleMainLooper(25, TimeUnit.MINUTES)
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); seen.value.size == 2 }
        // The restored "before" session plus the timer's new session under the default label;
        // "after" stays gone.
        assertEquals(listOf(Label.DEFAULT_NAME, "before"), seen.value.map { it.label }.sorted())
    }

    @Test fun eachJobClearsItsProgressFlagAndWritesItsFile() {
        insert("before")
        // The three jobs run one after another in the same view model. The final state must equal
        // a fresh BackupUiState.
        val state = run { backup(tmp.root.path); exportCsv(tmp.root.path); exportJson(tmp.root.path) }
        assertEquals(BackupUiState(), state)
        // Indexes the files by extension: one database, one CSV and one JSON file are expected.
        val files = tmp.root.listFiles()!!.associateBy { it.extension }
        assertTrue(files.getValue("db").length() > 0)
        // One header row, then the session: timestamp 1000, duration 25, no interruptions, label
        // "before", empty notes, work and not archived.
        assertEquals("timestamp,duration,interruptions,label,notes,isWork,isArchived\n1000,25,0,before,,true,false\n", files.getValue("csv").readText())
        assertTrue(files.getValue("json").readText().contains("\"label\": \"before\""))
    }

    @Test fun aBackupToAPlaceThatCannotBeWrittenFails() {
        // An existing regular file stands where a folder is needed, so no directory can be created
        // beneath it.
        val plainFile = File(tmp.root, "plain").apply { writeText("") }
        assertEquals(false, run { backup(plainFile.path + "/backups") }.writeResult)
    }
}
