/*
 * Holds the resumable state of CameraUtils.scanCameras: the camera manager, iterator, loop index
 * and current camera id are kept here across suspensions. invokeSuspend records the resumed
 * result, sets label's sign bit and calls scanCameras again with itself as the continuation.
 */
package app.torch;

import android.hardware.camera2.CameraManager;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.keys.CameraUtils;

public final class CameraScanContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CameraManager cameraManager;
    public Iterator iterator;
    public int index;
    public String cameraId;

    public CameraScanContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CameraUtils.scanCameras(null, null, null, this);
    }
}
