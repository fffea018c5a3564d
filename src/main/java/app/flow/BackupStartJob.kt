package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The backup screen's start work, which LaunchInitCollector launches each time the screen starts
 * collecting the state: it marks the state started ([BackupUiState.ready]), which the screen waits
 * for before it offers the jobs.
 */
class BackupStartJob(private val viewModel: BackupViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs each time sharing starts again. Setting ready to true again changes nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.uiState as MutableStateFlow<BackupUiState>).update { it.copy(ready = true) }
    }
}
