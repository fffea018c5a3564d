/*
 * Keeps backup screen state in a MutableStateFlow of BackupUiState and republishes it as
 * sharedState. When sharedState gains a collector, the onStart block launches BackupStartJob in
 * the view model scope before any uiState value flows. Sharing stops 5000 ms after the last
 * collector leaves, and the last value is kept because replay never expires.
 */
package app.flow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.breaks.SettingsStore;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BackupViewModel extends ViewModel {
    public final BackupManager repository;
    public final SettingsStore preferences;
    public final CoroutineScope scope;
    public final MutableStateFlow uiState;
    public final StateFlow sharedState;

    public BackupViewModel(BackupManager backupManager, SettingsStore breakDataStore, CoroutineScope coroutineScope) {
        this.repository = backupManager;
        this.preferences = breakDataStore;
        this.scope = coroutineScope;
        this.uiState = StateFlowKt.MutableStateFlow(new BackupUiState());
        // Built with a null continuation as a template; onStart copies it through create each time
        // collection starts.
        LaunchInitCollector launchInitCollector = new LaunchInitCollector(this, null);
        // Shares the transformed uiState in the view model scope with whileSubscribed(2). A fresh
        // BackupUiState is the value until upstream emits.
        this.sharedState = FlowKt.stateIn(FlowKt.onStart(this.uiState, launchInitCollector), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), new BackupUiState());
    }
}
