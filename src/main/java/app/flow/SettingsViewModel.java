package app.flow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.breaks.BreakDataStore;
import app.callbacks.CoroutineScope;
import app.paging.FlowKt;
import app.paging.MutableStateFlow;
import app.paging.SharingStarted;
import app.paging.StateFlow;
import app.paging.TransformedFlow;

public final class SettingsViewModel extends ViewModel {
    public final TabsState repository;
    public final BreakDataStore preferences;
    public final CoroutineScope scope;
    public final MutableStateFlow uiState;
    public final StateFlow sharedState;

    public SettingsViewModel(TabsState tabsState, BreakDataStore breakDataStore, CoroutineScope coroutineScope) {
        this.repository = tabsState;
        this.preferences = breakDataStore;
        this.scope = coroutineScope;
        // Must be assigned before sharedState is built below, which reads uiState.
        this.uiState = FlowKt.createStateFlow(new CalendarComposables());
        LaunchInitCollector launchInitCollector = new LaunchInitCollector(this, null);
        // Shares the transformed uiState in the view model scope with whileSubscribed(2). A fresh
        // CalendarComposables is the value until upstream emits.
        this.sharedState = FlowKt.stateInScope(new TransformedFlow(this.uiState, launchInitCollector), ViewModelKt.getViewModelScope(this), SharingStarted.whileSubscribed(2), new CalendarComposables());
    }
}
