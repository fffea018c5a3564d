package app.refresh;

import W.X_2;

import app.torch.PolicyChecker;

/**
 * This reacts to the lifecycle event held in currentEvent. Only the event with ordinal 4 has any
 * effect.
 */
public final class PolicyAccessCoroutine extends h4.i_2 implements p4.e_2 {

    public final PolicyChecker policyChecker;

    public final SettingsViewModel viewModel;

    public final X_2 currentEvent;

    public final X_2 accessGranted;

    public final X_2 enableRequested;

    public PolicyAccessCoroutine(PolicyChecker policyChecker, SettingsViewModel settingsViewModel, X_2 currentEvent, X_2 accessGranted, X_2 enableRequested, f4.c_2 completion) {
        super(2, completion);
        this.policyChecker = policyChecker;
        this.viewModel = settingsViewModel;
        this.currentEvent = currentEvent;
        this.accessGranted = accessGranted;
        this.enableRequested = enableRequested;
    }

    @Override
    public final f4.c_2 create(Object value, f4.c_2 completion) {
        SettingsViewModel settingsViewModel = this.viewModel;
        X_2 event = this.currentEvent;
        // The copy shares the same state holders, so writes from any run reach the same states.
        return new PolicyAccessCoroutine(this.policyChecker, settingsViewModel, event, this.accessGranted, this.enableRequested, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PolicyAccessCoroutine policyAccessCoroutine = (PolicyAccessCoroutine) create((G4.C_2) scope, (f4.c_2) completion);
        b4.z_2 unit = b4.z_2.a;
        policyAccessCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        g4.a_2 suspended = g4.a_2.COROUTINE_SUSPENDED;
        D2.f_2.O(result);
        androidx.lifecycle.o_2 value = (androidx.lifecycle.o_2) this.currentEvent.getValue();
        switch (LifecycleEventMap.$SwitchMap$androidx$lifecycle$o_2[value.ordinal()]) {
            case 1:
                {
                    // Access is queried from the notification manager on every run and is never
                    // cached here.
                    Boolean granted = this.policyChecker.notificationManager.isNotificationPolicyAccessGranted();
                    X_2 granted2 = this.accessGranted;
                    // The result is stored before the check, so accessGranted updates even when no
                    // enable was requested.
                    granted2.setValue(granted);
                    // Both states are unboxed, so a null in either one throws a
                    // NullPointerException.
                    if ((Boolean) this.enableRequested.getValue() && (Boolean) granted2.getValue()) {
                        SettingsViewModel settingsViewModel = this.viewModel;
                        // This runs only when enableRequested and accessGranted are both true. It
                        // launches a separate coroutine with true.
                        G4.F_2.x(androidx.lifecycle.Q.j(settingsViewModel), null, null, new ToggleCoroutine(null, settingsViewModel, true), 3);
                    }
                    break;
                }
            default:
                break;
        }
        return b4.z_2.a;
    }
}
