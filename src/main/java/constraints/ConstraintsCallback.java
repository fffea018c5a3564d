package constraints;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.constraints.ConstraintsState;

/**
 * Receives changes of a {@link WorkSpec}'s constraints status.
 */
public interface ConstraintsCallback {
    /**
     * Callback when the constraints for this {@link WorkSpec} have changed.
     *
     * @param workSpec The work spec that has the changed constraints status
     * @param status The {@link ConstraintsState} of the constraints
     */
    void onConstraintsChanged(WorkSpec workSpec, ConstraintsState status);
}
