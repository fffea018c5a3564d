package app.tabs

import app.data.Label
import app.labels.LabelsViewModel

// Deletes the label, then falls back to the default label
// if it was the active one.
suspend fun deleteLabelJob(ctx: LabelsViewModel, label: String) {
    // Read before deleting, so the check uses the active label as it was before the deletion.
    val wasActive = label == ctx.stateFlow.value.activeLabel
    ctx.dataSource.repository.deleteLabel(label)
    // Only the active label needs a fallback; deleting any other label leaves the active label as
    // it was.
    if (wasActive) {
        ctx.breakDataStore.saveActiveLabel(Label.DEFAULT_NAME)
    }
}
