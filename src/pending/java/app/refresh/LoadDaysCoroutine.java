package app.refresh;

import java.util.List;

/**
 * This runs as the start action of uiState's flow. It launches a state reset and returns without
 * waiting for it.
 */
public final class LoadDaysCoroutine extends h4.i_2 implements p4.e_2 {

    public final SettingsViewModel viewModel;

    public LoadDaysCoroutine(SettingsViewModel viewModel, f4.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final f4.c_2 create(Object value, f4.c_2 completion) {
        return new LoadDaysCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        LoadDaysCoroutine loadDaysCoroutine = (LoadDaysCoroutine) create((J4.i_2) collector, (f4.c_2) completion);
        b4.z_2 unit = b4.z_2.a;
        // The body runs directly and never suspends, so Unit is always returned.
        loadDaysCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g4.a_2 suspended = g4.a_2.COROUTINE_SUSPENDED;
        D2.f_2.O(result);
        List list = SettingsViewModel.schedulingDays;
        SettingsViewModel settingsViewModel = this.viewModel;
        settingsViewModel.getClass();
        // The reset runs in its own coroutine on the scope from androidx.lifecycle.Q.j. Each new
        // collection start therefore triggers one more reset.
        G4.F_2.x(androidx.lifecycle.Q.j(settingsViewModel), null, null, new StateResetCoroutine(settingsViewModel, null), 3);
        return b4.z_2.a;
    }
}
