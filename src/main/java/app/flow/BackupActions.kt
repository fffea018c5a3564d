package app.flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The backup screen's actions: each sets its progress flag, then runs its step on the view model's
// (app-wide) scope, so that a running job outlives the screen; JobResultSetter of the same kind
// writes the result when the step ends.

/** Backs the database up into [folder]. */
fun BackupViewModel.backup(folder: String) {
    // Must be set before the step starts, because target() reads folder when it names the file.
    repository.folder = folder
    // Kinds 0 to 3 tell JobResultSetter which job ended and which flag to clear.
    start(0, { it.copy(backingUp = true) }) { repository.backUp(it) }
}

/** Exports the sessions as CSV into [folder]. */
fun BackupViewModel.exportCsv(folder: String) {
    repository.folder = folder
    start(1, { it.copy(exportingCsv = true) }) { repository.exportCsv(it) }
}

/** Exports the sessions as JSON into [folder]. */
fun BackupViewModel.exportJson(folder: String) {
    repository.folder = folder
    start(2, { it.copy(exportingJson = true) }) { repository.exportJson(it) }
}

/** Restores the backup [file] over the database. */
fun BackupViewModel.restore(file: String) {
    repository.destinationPath = file
    // Clears the earlier outcome, so it is not shown while this restore runs.
    start(3, { it.copy(restoring = true, restoreResult = null) }) { repository.restore(it) }
}

@Suppress("UNCHECKED_CAST")
private fun BackupViewModel.start(kind: Int, flag: (BackupUiState) -> BackupUiState, step: suspend ((Boolean) -> Unit) -> Unit) {
    (uiState as MutableStateFlow<BackupUiState>).update(flag)
    // The app-wide scope: clearing the view model does not cancel a running job.
    scope.launch { step(JobResultSetter(this@start, kind) as (Boolean) -> Unit) }
}
