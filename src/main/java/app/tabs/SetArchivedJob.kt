package app.tabs

import app.data.Label
import app.labels.LabelsViewModel

// Sets the label's archived flag, then falls back to the
// default label if it was the active one.
suspend fun setArchivedJob(ctx: LabelsViewModel, label: String, isArchived: Boolean) {
    // Read before setArchived, so the check uses the active label from before the update.
    val wasActive = ctx.stateFlow.value.activeLabel == label

    ctx.dataSource.repository.setArchived(label, isArchived)

    // This also applies when isArchived is false: an active label falls back to the default either
    // way.
    if (wasActive) {
        ctx.breakDataStore.saveActiveLabel(Label.DEFAULT_NAME)
    }
}
