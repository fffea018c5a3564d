package screen;

import androidx.compose.runtime.Composer;

import app.sheet.AppTheme;

import app.ui.ThemedComponents;

import b4.z_2;

import p4.c_2;
import p4.e_2;

import W.b_2;

/**
 * Themed stateful content.
 */
public final class ThemedStateLambda implements e_2 {
		public final AppTheme theme;
		public final HistoryUiState uiState;
        public final long packedSize;
		public final boolean enabled;
		public final c_2 leadingContent;
        public final String title;
        public final c_2 trailingContent;
        public final int flags;

		public ThemedStateLambda(AppTheme theme, HistoryUiState uiState, long packedSize, boolean enabled, c_2 leadingContent, String title, c_2 trailingContent, int flags) {
			this.theme = theme;
	        this.uiState = uiState;
            this.packedSize = packedSize;
	        this.enabled = enabled;
            this.leadingContent = leadingContent;
            this.title = title;
            this.trailingContent = trailingContent;
	        this.flags = flags;
		}

		/**
		 * p2 is only unboxed and its value is ignored, but a null or non-Integer argument still
		 * throws.
		 */
		@Override
        public Object invoke(Object p1, Object p2) {
			Composer composer = (Composer) p1;
            ((Integer) p2).intValue();

            // Fields are forwarded in constructor order. leadingContent and trailingContent share
            // a type, so swapping them still compiles. Bit 0 is forced on as in
            // ThemedContentLambda.
            ThemedComponents.themedState(this.theme, this.uiState, this.packedSize, this.enabled, this.leadingContent, this.title, this.trailingContent, composer, b_2.B(this.flags | 1));
            return z_2.a;
        }
}
