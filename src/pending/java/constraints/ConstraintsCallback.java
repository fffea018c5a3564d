package constraints;

import app.ui.support.Request;

/**
 * Receives changes of a {@link Request}'s constraints status.
 */
public interface ConstraintsCallback {
    /**
     * Callback when the constraints for this {@link Request} have changed.
     *
     * @param request The request that has the changed constraints status
     * @param status The {@link ConstraintResult} of the constraints
     */
    void onConstraintsChanged(Request request, ConstraintResult status);
}
