/*
 * Composable callback with two forms picked by constructor. Mode 0 renders
 * ThemedComponents.historyStats for a HistoryUiState, and mode 1 renders SheetUtils.sheetTitle for
 * a String.
 */
package screen;

import androidx.compose.runtime.Composer;

import app.sheet.SheetUtils;

import app.ui.ThemedComponents;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** switchable mode type */
public final class DualModeLambda implements Function2 {
	public final int mode;
	public final Object value;
	public final int flags;

	public DualModeLambda(HistoryUiState value, int flags) {
		// mode selects the branch in invoke, and the cast there expects value to have the matching
		// type.
		this.mode = 0;
		this.value = value;
		this.flags = flags;
	}
	public DualModeLambda(String value, int flags, int state) {
	    this.mode = 1;
	    this.value = value;
	    this.flags = flags;
	}

	@Override
	public Object invoke(Object p1, Object p2) { 
	    int selector = this.mode;
	    Composer composer = (Composer) p1;
	    Integer flag = (Integer) p2;
	    switch (selector) {
		case 0:
			// Unboxing throws NullPointerException on a null second argument before anything is
			// composed.
			flag.intValue();

	        // OR-ing 1 sets bit 0 whatever the stored flags hold.
	        ThemedComponents.historyStats((HistoryUiState)value, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
	        return Unit.INSTANCE;
		// Any mode other than 0 lands here. Unlike case 0, the stored flags go in as their own
		// argument and RecomposeScopeImplKt.updateChangedFlags receives a constant 1.
		default:
			flag.getClass();
			SheetUtils.sheetTitle((String)value, this.flags, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;

	    }
	   return Unit.INSTANCE;
	}
}
