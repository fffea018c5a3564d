/*
 * Keeps the settings screen state in one MutableStateFlow and changes it in two ways. Synchronous
 * setters copy the current value with one field replaced. Other setters launch
 * SetInsistentNotificationCoroutine or VibrateCoroutine on the view model's scope and return at
 * once.
 */
package app.refresh;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import app.breaks.SettingsStore;

import java.time.DayOfWeek;
import java.util.List;

/**
 * state holds the editable settings. uiState is the exposed view, which runs StartLoadingCoroutine
 * when collection starts.
 */
public final class SettingsViewModel extends ViewModel {

    /**
     * Fixed read-only list in the order Monday, Friday, Saturday, Sunday.
     */
    public static final List<DayOfWeek> firstDaysOfWeek = CollectionsKt.listOf(new DayOfWeek[]{DayOfWeek.MONDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY, DayOfWeek.SUNDAY});

    public final SettingsStore repository;

    public final MutableStateFlow<SettingsUiState> state;
    public final StateFlow<SettingsUiState> uiState;

    public SettingsViewModel(SettingsStore repository) {
        this.repository = repository;
        this.state = StateFlowKt.MutableStateFlow(new SettingsUiState());
        StartLoadingCoroutine onStart = new StartLoadingCoroutine(this, null);
        // With WhileSubscribed(5000, Long.MAX_VALUE), upstream keeps running for five seconds
        // after the last subscriber leaves, and the cached value never expires. Until the first
        // emission, subscribers see a fresh default SettingsUiState. onStart runs
        // StartLoadingCoroutine each time upstream collection starts again.
        this.uiState = FlowKt.stateIn(FlowKt.onStart(this.state, onStart), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), new SettingsUiState());
    }

    public final void setInsistentNotificationEnabled(boolean enabled) {
        // Returns without waiting for the launched coroutine to finish.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetInsistentNotificationCoroutine(this, enabled));
    }

    public final void setPendingSound(String sound) {
        MutableStateFlow<SettingsUiState> flow = this.state;
        // In the copyOf mask, a set bit keeps the current field and a clear bit takes the
        // argument. 127 is binary 1111111, so only bit 7, the eighth field sound, is replaced.
        SettingsUiState newState = SettingsUiState.copyOf(flow.getValue(), false, null, null, false, false, false, false, sound, 127);
        flow.getClass();
        flow.setValue(newState);
    }

    public final void setFlagState(boolean enabled) {
        MutableStateFlow<SettingsUiState> flow = this.state;
        // 191 is binary 10111111: bit 6, the seventh field, is the only one taken from enabled.
        SettingsUiState newState = SettingsUiState.copyOf(flow.getValue(), false, null, null, false, false, false, enabled, null, 191);
        flow.getClass();
        flow.setValue(newState);
    }

    public final void setNotificationState(boolean enabled) {
        MutableStateFlow<SettingsUiState> flow = this.state;
        // Mask 223 replaces only the sixth field (it was 95, which also cleared the eighth).
        SettingsUiState newState = SettingsUiState.copyOf(flow.getValue(), false, null, null, false, false, enabled, false, null, 223);
        flow.getClass();
        flow.setValue(newState);
    }

    public final void setShowReminderTimePicker(boolean enabled) {
        MutableStateFlow<SettingsUiState> flow = this.state;
        // 239 clears only bit 4, so just the fifth field changes.
        SettingsUiState newState = SettingsUiState.copyOf(flow.getValue(), false, null, null, false, enabled, false, false, null, 239);
        flow.getClass();
        flow.setValue(newState);
    }

    public final void setVibrateEnabled(boolean enabled) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VibrateCoroutine(this, enabled));
    }

    public final void setShowWorkdayStartPicker(boolean enabled) {
        MutableStateFlow<SettingsUiState> flow = this.state;
        // 247 clears only bit 3, the fourth field.
        SettingsUiState newState = SettingsUiState.copyOf(flow.getValue(), false, null, null, enabled, false, false, false, null, 247);
        flow.getClass();
        flow.setValue(newState);
    }
}
