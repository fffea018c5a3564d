/*
 * Composable callback that forwards a history state, together with a theme, packed size, enabled
 * flag, leading and trailing content and a title, to ThemedComponents.themedState using the
 * composer it is invoked with.
 */
package screen;

import androidx.compose.runtime.Composer;

import app.sheet.AppTheme;

import app.ui.ThemedComponents;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Themed stateful content.
 */
public final class ThemedStateLambda implements Function2 {
		public final AppTheme theme;
		public final HistoryUiState uiState;
        public final long packedSize;
		public final boolean enabled;
		public final Function1 leadingContent;
        public final String title;
        public final Function1 trailingContent;
        public final int flags;

		public ThemedStateLambda(AppTheme theme, HistoryUiState uiState, long packedSize, boolean enabled, Function1 leadingContent, String title, Function1 trailingContent, int flags) {
			this.theme = theme;
	        this.uiState = uiState;
            this.packedSize = packedSize;
	        this.enabled = enabled;
            this.leadingContent = leadingContent;
            this.title = title;
            this.trailingContent = trailingContent;
	        this.flags = flags;
		}

		@Override
        public Object invoke(Object p1, Object p2) {
			// p1 must be a Composer and p2 a non-null Integer; unboxing p2 throws
			// NullPointerException when it is null.
			Composer composer = (Composer) p1;
            ((Integer) p2).intValue();

            // OR-ing 1 into the stored flags sets bit 0 before
            // RecomposeScopeImplKt.updateChangedFlags, the same way ThemedContentLambda does.
            ThemedComponents.themedState(this.theme, this.uiState, this.packedSize, this.enabled, this.leadingContent, this.title, this.trailingContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
        }
}
