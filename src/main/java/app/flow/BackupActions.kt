package app.flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The backup screen's actions: each sets its progress flag, then runs its step on the view model's
// (app-wide) scope, so that a running job outlives the screen; SettingsUpdater of the same kind
// writes the result when the step ends.

/** Backs the database up into [folder]. */
fun SettingsViewModel.backup(folder: String) {
    repository.folder = folder
    start(0, { it.copy(backingUp = true) }) { repository.stepB(it) }
}

/** Exports the sessions as CSV into [folder]. */
fun SettingsViewModel.exportCsv(folder: String) {
    repository.folder = folder
    start(1, { it.copy(exportingCsv = true) }) { repository.stepC(it) }
}

/** Exports the sessions as JSON into [folder]. */
fun SettingsViewModel.exportJson(folder: String) {
    repository.folder = folder
    start(2, { it.copy(exportingJson = true) }) { repository.stepD(it) }
}

/** Restores the backup [file] over the database. */
fun SettingsViewModel.restore(file: String) {
    repository.destinationPath = file
    start(3, { it.copy(restoring = true, restoreResult = null) }) { repository.stepE(it) }
}

@Suppress("UNCHECKED_CAST")
private fun SettingsViewModel.start(kind: Int, flag: (CalendarComposables) -> CalendarComposables, step: suspend ((Boolean) -> Unit) -> Unit) {
    (uiState as MutableStateFlow<CalendarComposables>).update(flag)
    scope.launch { step(SettingsUpdater(this@start, kind) as (Boolean) -> Unit) }
}
