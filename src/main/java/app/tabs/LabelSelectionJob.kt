package app.tabs

import app.labels.LabelsViewModel

// Supprime l'onglet portant ce label, puis revient au label par défaut
// si c'était le label actif.
suspend fun labelSelectionJob(ctx: LabelsViewModel, label: String) {
    // Read before deleting, so the check uses the active label as it was before the deletion.
    val wasActive = label == ctx.stateFlow.value.activeLabel
    ctx.dataSource.repository.deleteLabel(label)
    if (wasActive) {
        ctx.breakDataStore.saveActiveLabel("PRODUCTIVITY_DEFAULT_LABEL")
    }
}
