package app.tabs

import app.data.Label
import app.labels.LabelsViewModel

// Insère un onglet à la position donnée, puis persiste l'onglet
// avec le nouvel ordre de tous les onglets.
suspend fun insertTabJob(ctx: LabelsViewModel, tab: Label, atPos: Int) {
    // Étape 1: Insertion dans la liste locale. Retry optimiste via compareAndSet.
    while (true) {
        // Retry from a fresh snapshot if another writer changed stateFlow meanwhile. atPos must be
        // within 0..size or add throws.
        val now = ctx.stateFlow.value
        val newTabs = now.tabs.toMutableList()
        newTabs.add(atPos, tab)

        if (ctx.stateFlow.compareAndSet(now, now.copy(tabs = newTabs))) {
            break
        }
    }

    // Étape 2: Paires (label, position) pour chaque onglet.
    val allTabs = TabStateUtils.toTabList(ctx.stateFlow.value)
    // Each label gets its list index as its stored position, e.g. the third tab gets 2.
    val aligned = allTabs.mapIndexed { idx, t -> t.label to idx.toLong() }

    // Étape 3: Insertion persistée avec le nouvel ordre.
    ctx.dataSource.repository.insertLabel(tab, aligned)
}
