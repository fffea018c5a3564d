package app.flow;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds stepE's suspended locals between resumptions. It has no key field. On resume it re-enters
 * TabsState.stepE with this continuation.
 */
public final class StepEContinuation extends ContinuationImpl {
    public Function1 collector;
    public final TabsState owner;
    public Object result;
    public TabsState ownerRef;
    public int state;

    public StepEContinuation(TabsState tabsState, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = tabsState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return this.owner.stepE(null, this);
    }
}
