/*
 * Draws the backup screen from the view model's shared state. The typed folder feeds both the job
 * buttons and the list of .db backups, and that list is reloaded whenever the state or the folder
 * changes. Buttons are enabled only while the state is ready and no job flag is set. Each result
 * appears as text under its section.
 */
package app.flow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.apps.adrcotfas.goodtime.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import okio.Path.Companion.toPath

/**
 * Backup and restore: the folder (typed here; the phone's document picker is not used), a button
 * for the backup and for each export, each showing progress while it runs, and the backups in the
 * folder, each of which can be restored.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BackupScreen(viewModel: BackupViewModel, back: () -> Unit) {
    // The cast expects sharedState to be a StateFlow; until its ready flag is set, every job
    // button stays disabled.
    val state by (viewModel.sharedState as StateFlow<BackupUiState>).collectAsState()
    // Seeded once from the repository's folder and kept across configuration changes; typing does
    // not change the repository until a backup or export passes the folder on.
    var folder by rememberSaveable { mutableStateOf(viewModel.repository.folder) }
    // Starts empty and relists on every state change or keystroke, so a backup that just finished
    // shows up once its flag clears; the listing runs on IO because it reads the disk.
    val backups by produceState(emptyList<String>(), state, folder) {
        value = withContext(Dispatchers.IO) { viewModel.repository.backups(folder) }
    }
    // For example, ready = true with backingUp = true makes busy true, so enabled is false and
    // every button, the restore buttons included, is disabled.
    val enabled = state.ready && !state.busy
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = back) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.backup_back)) }
            Text(stringResource(R.string.backup_and_restore_title), style = MaterialTheme.typography.titleLarge)
        }
        OutlinedTextField(folder, { folder = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.backup_folder)) }, singleLine = true)
        JobButton(R.string.backup_backup, state.backingUp, enabled) { viewModel.backup(folder) }
        JobButton(R.string.backup_export_csv, state.exportingCsv, enabled) { viewModel.exportCsv(folder) }
        JobButton(R.string.backup_export_json, state.exportingJson, enabled) { viewModel.exportJson(folder) }
        // Only a failure is shown, and backup and both exports share this one result, so the text
        // does not say which of them failed.
        if (state.writeResult == false) Text(stringResource(R.string.backup_write_failed), color = MaterialTheme.colorScheme.error)

        Text(stringResource(R.string.backup_restore_title), style = MaterialTheme.typography.titleMedium)
        if (backups.isEmpty()) Text(stringResource(R.string.backup_none))
        for (path in backups) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Shows just the file name, while restore gets the full path.
                Text(path.toPath().name, Modifier.weight(1f))
                TextButton(onClick = { viewModel.restore(path) }, enabled = enabled) { Text(stringResource(R.string.backup_restore)) }
            }
        }
        if (state.restoring) CircularProgressIndicator()
        // Null shows nothing, both before any restore and while one runs, since starting a restore
        // clears the result.
        when (state.restoreResult) {
            true -> Text(stringResource(R.string.backup_restored))
            false -> Text(stringResource(R.string.backup_restore_failed), color = MaterialTheme.colorScheme.error)
            null -> {}
        }
    }
}

/**
 * A job's button, with a small spinner before its label (a string resource id) while that job
 * runs.
 */
@Composable
private fun JobButton(label: Int, running: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = enabled) {
        if (running) {
            CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
        }
        Text(stringResource(label))
    }
}
