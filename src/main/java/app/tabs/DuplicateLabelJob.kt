package app.tabs

import app.data.Label
import app.labels.LabelsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Copies a label under a unique name, then inserts the copy right after
// the original.
suspend fun duplicateLabelJob(ctx: LabelsViewModel, label: String, wasActive: Boolean) {
    // Set inside update and run outside it. The lambda clears it first, so only the pass that
    // finally wins launches an insert.
    var insert: (() -> Unit)? = null
    ctx.stateFlow.update { state ->
        insert = null
        val tabs = state.tabs.toMutableList()
        // When wasActive, the copy is taken from the default-label tab but named from label.
        val targetLabel = if (wasActive) Label.DEFAULT_NAME else label

        // If no tab has targetLabel, nothing is copied, insert stays null and the state is written
        // back unchanged.
        val idx = tabs.indexOfFirst { it.label == targetLabel }
        if (idx != -1) {
            val candidate = tabs[idx]
            val labels: List<String> = tabs.map { it.label }

            // Increments the name's trailing number (or appends "2")
            // until the name is not yet taken.
            var baseLabel = label
            // null until the trailing number of baseLabel has been read; after that it holds the
            // number baseLabel now ends with.
            var suffix: Int? = null

            while (true) {
                if (suffix == null) {
                    val r = Regex("\\d+$")
                    // Only trailing digits count as the suffix: "Tab9" gives 9, "Tab" gives null.
                    suffix = r.find(baseLabel)?.value?.toInt()
                }

                // Replace the trailing number with the next one, or append "2": "Tab9" becomes
                // "Tab10", "Tab" becomes "Tab2".
                baseLabel = suffix?.let {
                    buildString {
                        append(baseLabel.dropLast(it.toString().length))
                        append(it + 1)
                    }
                } ?: "${baseLabel}2"

                // Checked against every tab, archived ones included, since labels comes from the
                // whole list.
                if (!labels.any { it == baseLabel }) {
                    break
                }
                // On a clash, step the suffix so the next pass strips the just-added number:
                // "Tab2" then "Tab3".
                suffix = suffix?.plus(1) ?: 2
            }

            // The copy keeps every field of the source tab except its name.
            val updatedTab = candidate.copy(label = baseLabel)
            // The insert suspends, so it is launched after the update, once however often the
            // update lambda was retried.
            insert = {
                ctx.viewModelScope.launch {
                    // idx + 1 comes from the snapshot inside update; insertLabelJob inserts there
                    // into the list as it stands when it runs.
                    insertLabelJob(ctx, updatedTab, idx + 1)
                }
            }
        }

        // The list itself is unchanged here; insertLabelJob adds the copy at idx + 1.
        state.copy(tabs = tabs)
    }
    insert?.invoke()
}
