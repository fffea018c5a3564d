package app.tabs

import app.labels.LabelsViewModel

// Rewrites each label's position when there is more than one.
suspend fun saveLabelOrderJob(ctx: LabelsViewModel) {
    val allTabs = TabStateUtils.toTabList(ctx.stateFlow.value)
    // Positions count unarchived labels only: archived labels get no position in this rewrite.
    val aligned = allTabs.mapIndexed { idx, t -> t.label to idx.toLong() }

    // With zero or one tab no reorder is written.
    if (aligned.size > 1) {
        ctx.dataSource.repository.reorderLabels(aligned)
    }
}
