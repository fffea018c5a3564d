/*
 * Holds the history screen's state in uiStateFlow and publishes it as uiState, a StateFlow shared
 * in the view model scope that starts from a default HistoryUiState.
 */
package screen;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.breaks.SettingsStore;

import app.config.AppConfig;

import app.session.SessionRepository;

public final class HistoryViewModel extends ViewModel {
        public final SettingsStore settingsStore;
        public final SessionRepository sessionRepository;
        public final AppConfig config;
        public final MutableStateFlow<HistoryUiState> uiStateFlow;
        public final StateFlow<HistoryUiState> uiState;

        public HistoryViewModel(AppConfig config,
                    SessionRepository sessionRepository,
                    SettingsStore settingsStore) {
            this.settingsStore = settingsStore;
            this.sessionRepository = sessionRepository;
            this.config = config;
            this.uiStateFlow = StateFlowKt.MutableStateFlow(new HistoryUiState());
            InitSuspendLambda block = new InitSuspendLambda(this, null);
            // onStart runs InitSuspendLambda each time sharing starts the upstream.
            // WhileSubscribed(5000) keeps the upstream alive five seconds after the last
            // subscriber leaves, so a quick resubscription does not rerun it. The Long.MAX_VALUE
            // replay expiry keeps the last value cached.
            this.uiState = FlowKt.stateIn(FlowKt.onStart(this.uiStateFlow, block), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), new HistoryUiState());
        }

}
