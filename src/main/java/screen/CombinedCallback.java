/*
 * Adapts three callbacks into one no-argument function. Each invoke reads the two State holders at
 * call time, feeds the title to onTitle and the enabled flag to onEnabled, and then runs onClick.
 */
package screen;

import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the current title and enabled state to their callbacks,
 * then runs the click action.
 */
public final class CombinedCallback implements Function0<Object> {
	public final int mode;
	public final Function1 onTitle;
	public final Function1 onEnabled;
	public final Function0 onClick;
	public final State titleState;
	public final State enabledState;

	public CombinedCallback(Function1 onTitle, Function1 onEnabled, Function0 onClick, 
	State titleState, State enabledState, int mode) {
		this.mode = mode;
        this.onTitle = onTitle;
        this.onEnabled = onEnabled;
        this.onClick = onClick;
        this.titleState = titleState;
        this.enabledState = enabledState;
	}

    @Override
	public final Object invoke() {
		// States are read on every call rather than captured once, so the callbacks see the latest
		// values. A value of another type fails the cast with ClassCastException.
		String title = (String) this.titleState.getValue();
        this.onTitle.invoke(title);

        Boolean enabled = (Boolean) this.enabledState.getValue();
        this.onEnabled.invoke(enabled);

        this.onClick.invoke();
        return Unit.INSTANCE;
	}
}
