/*
 * Coroutine body that cancels the controller's vibrator. create binds a new instance to the same
 * controller, invoke runs it immediately with Unit and returns Unit, and invokeSuspend rethrows
 * any failure result before calling cancel.
 */
package app.torch;


import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class StopVibrationAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VibrationController controller;

    public StopVibrationAction(VibrationController controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopVibrationAction(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StopVibrationAction stopVibrationAction = (StopVibrationAction) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        stopVibrationAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Cancels unconditionally, without checking whether a vibration is running.
        this.controller.vibrator.cancel();
        return Unit.INSTANCE;
    }
}
