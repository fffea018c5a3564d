package app.tabs

import app.labels.LabelsViewModel

// ApplyLabelJob — met à jour l'état terminé du label, puis revient au
// label par défaut si c'était le label actif.
suspend fun applyLabelJob(ctx: LabelsViewModel, label: String, isComplete: Boolean) {
    // Read before setArchived, so the check uses the active label from before the update.
    val wasActive = ctx.stateFlow.value.activeLabel == label

    ctx.dataSource.repository.setArchived(label, isComplete)

    if (wasActive) {
        ctx.breakDataStore.saveActiveLabel("PRODUCTIVITY_DEFAULT_LABEL")
    }
}
