/*
 * Wraps the view model's collectState call, with the timer settings, as a suspend function that
 * takes a flow collector.
 */
package app.sheet

import app.timer.TimerSettings
import kotlinx.coroutines.flow.FlowCollector

class CollectSheetStateJob(
    val viewModel: SheetViewModel,
    val settings: TimerSettings,
) : suspend (FlowCollector<SheetUiState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SheetUiState>) {
        viewModel.collectState(collector, settings)
    }
}
