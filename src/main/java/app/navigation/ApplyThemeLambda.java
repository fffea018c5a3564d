/*
 * Coroutine body that applies the given dark-theme flag to a MainActivity and, when the flag is
 * off, cancels the activity's theme job. Each run goes through create, which builds a fresh
 * instance carrying the same activity and flag; invokeSuspend on that copy does the work and
 * finishes without suspending.
 */
package app.navigation;

import kotlin.ResultKt;

import com.apps.adrcotfas.goodtime.MainActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

public final class ApplyThemeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final boolean darkTheme;

    public ApplyThemeLambda(boolean darkTheme, MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.darkTheme = darkTheme;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyThemeLambda(this.darkTheme, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplyThemeLambda) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before the activity is touched.
        ResultKt.throwOnFailure(result);

        MainActivity activity = this.activity;
        boolean darkTheme = this.darkTheme;

        MainActivity.applyDarkTheme(activity, darkTheme);

        // A null themeJob means there is nothing to stop, so only a present job is cancelled.
        if (!darkTheme) {
            Job callbacks = activity.themeJob;
            if (callbacks != null) {
                callbacks.cancel(null);
            }
        }

        return Unit.INSTANCE;
    }
}
