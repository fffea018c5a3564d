/*
 * Value pair of a name and an ExactAlarmPermissionAction, with equals, hashCode and toString all
 * derived from both fields.
 */
package app.ui.compose;

import app.sheet.ExactAlarmPermissionAction;

public final class SnackbarAction {
    public final String name;
    public final ExactAlarmPermissionAction action;

    public SnackbarAction(String name, ExactAlarmPermissionAction action) {
        this.name = name;
        this.action = action;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SnackbarAction)) {
            return false;
        }
        SnackbarAction snackbarAction = (SnackbarAction) object;
        // Both fields must be non-null, because equals and hashCode call methods on them and would
        // throw NullPointerException.
        if (!this.name.equals(snackbarAction.name)) {
            return false;
        }
        return this.action.equals(snackbarAction.action);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the name hash plus the action hash, which matches equals, so equal
        // instances hash alike.
        return this.action.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SnackbarAction(name=" + this.name + ", action=" + this.action + ")";
    }
}
