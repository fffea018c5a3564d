package app.refresh;

import J4.T_2;
import J4.a0_2;
import J4.h0_2;

import androidx.lifecycle.X_2;

import app.breaks.BreakDataStore;

import java.time.DayOfWeek;
import java.util.List;

/**
 * state holds the editable settings. uiState is the exposed view, which runs LoadDaysCoroutine
 * when collection starts.
 */
public final class SettingsViewModel extends X_2 {

    public static final List schedulingDays = c4.n_2.S(new DayOfWeek[]{DayOfWeek.MONDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY, DayOfWeek.SUNDAY});

    public final BreakDataStore repository;

    public final h0_2 state;
    public final T_2 uiState;

    public SettingsViewModel(BreakDataStore repository) {
        this.repository = repository;
        this.state = J4.m_2.c(new SettingsState());
        LoadDaysCoroutine onStart = new LoadDaysCoroutine(this, null);
        this.uiState = J4.m_2.t(new J4.r_2(this.state, onStart), androidx.lifecycle.Q.j(this), a0_2.a(2), new SettingsState());
    }

    public final void setAutoStartEnabled(boolean enabled) {
        // Unlike the plain setters, this change runs in a coroutine rather than writing state
        // directly.
        G4.F_2.x(androidx.lifecycle.Q.j(this), null, null, new RefreshFlagsCoroutine(null, this, enabled), 3);
    }

    public final void setLabel(String newLabel) {
        h0_2 flow = this.state;
        // Mask 127 keeps every field except the eighth, so only the label changes.
        SettingsState newState = SettingsState.copy$default((SettingsState) flow.getValue(), false, null, null, false, false, false, false, newLabel, 127);
        flow.getClass();
        // Each setter reads the current value and writes back a full copy. The copy changes only
        // the field its mask leaves open.
        flow.l(null, newState);
    }

    public final void setLongBreakEnabled(boolean enabled) {
        h0_2 flow = this.state;
        // Mask 191 replaces only the seventh field.
        SettingsState newState = SettingsState.copy$default((SettingsState) flow.getValue(), false, null, null, false, false, false, enabled, null, 191);
        flow.getClass();
        flow.l(null, newState);
    }

    public final void setPomodoroEnabled(boolean enabled) {
        h0_2 flow = this.state;
        // Mask 95 replaces only the sixth field.
        SettingsState newState = SettingsState.copy$default((SettingsState) flow.getValue(), false, null, null, false, false, enabled, false, null, 95);
        flow.getClass();
        flow.l(null, newState);
    }

    public final void setStrictMode(boolean enabled) {
        h0_2 flow = this.state;
        // Mask 239 replaces only the fifth field.
        SettingsState newState = SettingsState.copy$default((SettingsState) flow.getValue(), false, null, null, false, enabled, false, false, null, 239);
        flow.getClass();
        flow.l(null, newState);
    }

    public final void setVibrateEnabled(boolean enabled) {
        G4.F_2.x(androidx.lifecycle.Q.j(this), null, null, new VibrateCoroutine(null, this, enabled), 3);
    }

    public final void setWorkdayOnly(boolean enabled) {
        h0_2 flow = this.state;
        // Mask 247 replaces only the fourth field.
        SettingsState newState = SettingsState.copy$default((SettingsState) flow.getValue(), false, null, null, enabled, false, false, false, null, 247);
        flow.getClass();
        flow.l(null, newState);
    }
}
