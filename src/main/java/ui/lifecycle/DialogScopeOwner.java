package ui.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import androidx.savedstate.SavedStateRegistry;

/**
 * An owner that also exposes the SavedRegistry of its composition scope.
 */
public interface DialogScopeOwner extends LifecycleOwner {
    SavedStateRegistry getCompositionScope();
}
