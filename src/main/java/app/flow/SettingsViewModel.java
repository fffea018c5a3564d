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

public final class SettingsViewModel extends ViewModel {
    public final TabsState repository;
    public final SettingsStore preferences;
    public final CoroutineScope scope;
    public final MutableStateFlow uiState;
    public final StateFlow sharedState;

    public SettingsViewModel(TabsState tabsState, SettingsStore breakDataStore, CoroutineScope coroutineScope) {
        this.repository = tabsState;
        this.preferences = breakDataStore;
        this.scope = coroutineScope;
        // Must be assigned before sharedState is built below, which reads uiState.
        this.uiState = StateFlowKt.MutableStateFlow(new CalendarComposables());
        LaunchInitCollector launchInitCollector = new LaunchInitCollector(this, null);
        // Shares the transformed uiState in the view model scope with whileSubscribed(2). A fresh
        // CalendarComposables is the value until upstream emits.
        this.sharedState = FlowKt.stateIn(FlowKt.onStart(this.uiState, launchInitCollector), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), new CalendarComposables());
    }
}
