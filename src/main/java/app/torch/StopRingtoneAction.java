/*
 * Coroutine body that stops the controller's current ringtone. create builds a fresh instance
 * bound to the same controller, invoke runs it at once with Unit, and invokeSuspend stops a
 * playing ringtone and then clears the field.
 */
package app.torch;


import android.media.Ringtone;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class StopRingtoneAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RingtoneController controller;

    public StopRingtoneAction(RingtoneController controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopRingtoneAction(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StopRingtoneAction stopRingtoneAction = (StopRingtoneAction) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        stopRingtoneAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure.
        ResultKt.throwOnFailure(obj);
        if (this.controller.ringtone != null) {
            // Read into a local so the null check, isPlaying and stop all act on one reference.
            Ringtone ringtone = this.controller.ringtone;
            if (ringtone != null && ringtone.isPlaying()) {
                ringtone.stop();
            }
        }
        // Cleared even when nothing was playing, so a finished ringtone is dropped as well.
        this.controller.ringtone = null;
        return Unit.INSTANCE;
    }
}
