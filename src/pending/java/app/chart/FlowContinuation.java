package app.chart;

/**
 * Continuation for the owner's suspending f. The collector field carries state across suspension.
 */
public final class FlowContinuation extends h4.c_2 {
    public J4.i_2 collector;
    public Object result;
    public final J4.z_2 owner;
    public int label;

    public FlowContinuation(J4.z_2 owner, f4.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption for f.
        this.label |= Integer.MIN_VALUE;
        return this.owner.f(null, this);
    }
}
