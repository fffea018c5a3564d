package app.tabs

import app.data.Label
import app.labels.LabelsViewModel

// Inserts a label at the given position, then stores it
// with the new order of all the labels.
suspend fun insertLabelJob(ctx: LabelsViewModel, tab: Label, atPos: Int) {
    // Insert into the local list, retrying through compareAndSet.
    while (true) {
        // Retry from a fresh snapshot if another writer changed stateFlow meanwhile. atPos must be
        // within 0..size or add throws.
        val now = ctx.stateFlow.value
        // A new list, so the snapshot now stays untouched for compareAndSet.
        val newTabs = now.tabs.toMutableList()
        newTabs.add(atPos, tab)

        // The comparison uses equals, so this fails only if stateFlow now holds a value unequal to
        // now.
        if (ctx.stateFlow.compareAndSet(now, now.copy(tabs = newTabs))) {
            break
        }
    }

    // A (name, position) pair for each label.
    val allTabs = TabStateUtils.toTabList(ctx.stateFlow.value)
    // Each label gets its list index as its stored position, e.g. the third tab gets 2.
    val aligned = allTabs.mapIndexed { idx, t -> t.label to idx.toLong() }

    // Store the insert with the new order.
    ctx.dataSource.repository.insertLabel(tab, aligned)
}
