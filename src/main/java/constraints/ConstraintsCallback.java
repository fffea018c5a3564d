package constraints;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.constraints.ConstraintsState;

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
    void onConstraintsChanged(WorkSpec request, ConstraintsState status);
}
