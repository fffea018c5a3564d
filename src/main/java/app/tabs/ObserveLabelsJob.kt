/*
 * Mirrors the stored labels and the saved active-label name into stateFlow, suspending while it
 * collects.
 */
package app.tabs

import app.labels.LabelsViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.update

// Combines the settings and the stored labels,
// then carries each change into stateFlow.
suspend fun observeLabelsJob(ctx: LabelsViewModel) {
    // Preference changes that leave activeLabelName the same are filtered out, and a pair equal to
    // the previous one is dropped before collect.
    combine(
        ctx.breakDataStore.data.distinctUntilChangedBy { it.activeLabelName },
        ctx.dataSource.labels(),
    ) { prefs, records -> prefs to records }
        .distinctUntilChanged()
        .collect { (prefs, records) ->
            ctx.stateFlow.update {
                // Other state fields keep their values.
                it.copy(
                    tabs = records,
                    activeLabel = prefs.activeLabelName,
                )
            }
        }
}
