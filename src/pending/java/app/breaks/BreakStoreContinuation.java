package app.breaks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for updateStreakData, holding its locals across suspension points.
 */
public final class BreakStoreContinuation extends ContinuationImpl {
    public StreakData streakData;
    public E1.h_2 store;
    public I1.e_2 key;
    public b5.r_2 codec;
    public Object result;
    public int label;
    public final BreakDataStore owner;

    public BreakStoreContinuation(BreakDataStore breakDataStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = breakDataStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // High bit marks a resume so updateStreakData reuses these saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateStreakData(null, this);
    }
}
