package screen;

import J4.T_2;
import J4.a0_2;
import J4.h0_2;
import J4.m_2;
import J4.r_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.breaks.BreakDataStore;

import app.config.AppConfig;

import app.session.SessionRepository;

public final class HistoryViewModel extends ViewModel {
        public final BreakDataStore repository;
        public final SessionRepository settings;
        public final AppConfig config;
        public final h0_2 uiStateFlow;
        public final T_2 sharedFlow;

        /**
         * The parameter named repository is the SessionRepository stored in settings; repository2
         * is the BreakDataStore stored in repository.
         */
        public HistoryViewModel(AppConfig config,
                    SessionRepository repository,
                    BreakDataStore repository2) {
            this.repository = repository2;
            this.settings = repository;
            this.config = config;
            this.uiStateFlow = m_2.c(new HistoryUiState());
            InitSuspendLambda block = new InitSuspendLambda(this, null);
            // Both flows are given a default HistoryUiState as their initial value, so observers
            // start with isPro false and zero minutes.
            this.sharedFlow = m_2.t(new r_2(this.uiStateFlow, block), ViewModelKt.getViewModelScope(this), a0_2.a(2), new HistoryUiState());
        }

}
