/*
 * Coroutine body that acts only when the observed lifecycle state is RESUMED. It then re-reads
 * whether notification-policy access is granted and stores the result in accessGranted. If an
 * enable was requested and access is now granted, it launches ToggleCoroutine with true on the
 * view model's scope rather than running it inline. Any other state leaves both flags untouched.
 * It never suspends: each invoke builds a fresh instance with create and runs invokeSuspend at
 * once.
 */
package app.refresh;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.torch.PolicyChecker;

public final class PolicyAccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PolicyChecker policyChecker;

    public final SettingsViewModel viewModel;

    /**
     * Read on every run; a null value would throw at the ordinal() call below.
     */
    public final State currentEvent;

    public final MutableState accessGranted;

    public final MutableState enableRequested;

    public PolicyAccessCoroutine(PolicyChecker policyChecker, SettingsViewModel settingsViewModel, State currentEvent, MutableState accessGranted, MutableState enableRequested, Continuation completion) {
        super(2, completion);
        this.policyChecker = policyChecker;
        this.viewModel = settingsViewModel;
        this.currentEvent = currentEvent;
        this.accessGranted = accessGranted;
        this.enableRequested = enableRequested;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SettingsViewModel settingsViewModel = this.viewModel;
        State event = this.currentEvent;
        return new PolicyAccessCoroutine(this.policyChecker, settingsViewModel, event, this.accessGranted, this.enableRequested, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create copies the captured references into a new instance bound to completion, so the
        // receiving instance is never run itself. The scope argument is only cast, not stored.
        PolicyAccessCoroutine policyAccessCoroutine = (PolicyAccessCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        policyAccessCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Lifecycle.State value = (Lifecycle.State) this.currentEvent.getValue();
        // Only ordinals the switch map sets to 1 take the first branch. Every other state reads 0
        // from the int array and falls to default.
        switch (LifecycleEventMap.$SwitchMap$androidx$lifecycle$Lifecycle$State[value.ordinal()]) {
            case 1:
                {
                    Boolean granted = this.policyChecker.notificationManager.isNotificationPolicyAccessGranted();
                    MutableState granted2 = this.accessGranted;
                    granted2.setValue(granted);
                    // granted2 is read back after the write, so this tests the freshly fetched
                    // result, not an earlier one.
                    if ((Boolean) this.enableRequested.getValue() && (Boolean) granted2.getValue()) {
                        SettingsViewModel settingsViewModel = this.viewModel;
                        BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleCoroutine(settingsViewModel, true));
                    }
                    break;
                }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
