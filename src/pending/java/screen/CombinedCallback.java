package screen;

import W.X_2;

import b4.z_2;

import p4.a_2;
import p4.c_2;

/**
 * Passes the current title and enabled state to their callbacks,
 * then runs the click action.
 */
public final class CombinedCallback implements a_2 {
	public final int mode;
	public final c_2 onTitle;
	public final c_2 onEnabled;
	public final a_2 onClick;
	public final X_2 titleState;
	public final X_2 enabledState;

	public CombinedCallback(c_2 onTitle, c_2 onEnabled, a_2 onClick, 
	X_2 titleState, X_2 enabledState, int mode) {
		this.mode = mode;
        this.onTitle = onTitle;
        this.onEnabled = onEnabled;
        this.onClick = onClick;
        this.titleState = titleState;
        this.enabledState = enabledState;
	}

    /**
     * Order matters: both callbacks receive the current state before onClick runs. titleState must
     * hold a String and enabledState a Boolean, or the casts throw.
     */
    @Override
	public final Object invoke() {
		String title = (String) this.titleState.getValue();
        this.onTitle.c(title);

        Boolean enabled = (Boolean) this.enabledState.getValue();
        this.onEnabled.c(enabled);

        this.onClick.invoke();
        return z_2.a;
	}
}
