/*
 * Coroutine body that writes each received ThemeSettings into a Compose MutableState. invoke calls
 * create, which makes a fresh instance holding the incoming value. invokeSuspend then casts that
 * value and stores it in the shared state, finishing without suspending.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ThemeStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public Object value;

    public ThemeStateLambda(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ThemeStateLambda themeStateLambda = new ThemeStateLambda(this.state, continuation);
        themeStateLambda.value = obj;
        return themeStateLambda;
    }

    @Override
    public final Object invoke(Object settings, Object continuation) {
        return ((ThemeStateLambda) create(settings, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The cast throws ClassCastException if the value given to invoke is not a ThemeSettings;
        // a null passes through and is stored.
        ThemeSettings themeSettings = (ThemeSettings) this.value;
        MutableState state = this.state;
        state.setValue(themeSettings);
        return Unit.INSTANCE;
    }
}
