/*
 * Continuation frame for DateTimeAdjust.adjust. Its int fields keep that call's values across a
 * suspension, and invokeSuspend re-enters adjust with this frame.
 */
package app.sync.state;

import datetime.DateTimeAdjust;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollingState extends ContinuationImpl {
    public int delayMillis;
    public Object lastValue;
    public int resumeFlags;
    public int retryCount;
    public int result;

    public PollingState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.lastValue = value;
        // flags the call as a resumption
        this.resumeFlags |= Integer.MIN_VALUE;
        // The placeholder arguments null and 0 are passed in; adjust works from the values saved
        // in this frame and the stored lastValue.
        return DateTimeAdjust.adjust(null, null, 0, null, this);
    }
}
