/*
 * DateTimeAction subclass that only forwards its DateTimeAdjust to the superclass.
 */
package app.ui.intent;

import app.datetime.DateTimeAction;
import app.datetime.DateTimeAdjust;

public final class IntentAction extends DateTimeAction {
    public IntentAction(DateTimeAdjust dateTimeAdjust) {
        super(dateTimeAdjust);
    }
}
