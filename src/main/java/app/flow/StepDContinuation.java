package app.flow;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds stepD's suspended locals between resumptions. On resume it stores the result and calls
 * TabsState.stepD again with this continuation.
 */
public final class StepDContinuation extends ContinuationImpl {
    public Function1 collector;
    public String key;
    public final TabsState owner;
    public Object result;
    public TabsState ownerRef;
    public int state;

    public StepDContinuation(TabsState tabsState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = tabsState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return this.owner.stepD(null, this);
    }
}
