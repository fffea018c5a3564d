package ui.lifecycle;

import androidx.lifecycle.v_2;

import app.state.SavedRegistry;

/**
 * An owner that also exposes the SavedRegistry of its composition scope.
 */
public interface DialogScopeOwner extends v_2 {
    SavedRegistry getCompositionScope();
}
