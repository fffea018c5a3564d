/*
 * Composable callback that forwards its captured theme, packed size, enabled flag and content to
 * ThemedComponents.themedContent with the composer it receives.
 */
package screen;

import androidx.compose.runtime.Composer;

import app.sheet.AppTheme;

import app.ui.ThemedComponents;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Themed utility content */
public final class ThemedContentLambda implements Function2 {
		public final AppTheme theme;
		/**
		 * A packed long that is passed on unchanged without being unpacked.
		 */
		public final long packedSize;
		public final boolean enabled;
		public final Function1 content;
		public final int flags;

		public ThemedContentLambda(AppTheme theme, long packedSize, boolean enabled, Function1 content, int flags) {
			this.theme = theme;
	        this.packedSize = packedSize;
	        this.enabled = enabled;
	        this.content = content;
	        this.flags = flags;
		}

		@Override
		public Object invoke(Object p1, Object p2) {
			// The composer comes first and the boxed int second; an argument of the wrong type
			// fails its cast with ClassCastException.
			Composer composer = (Composer) p1;
            ((Integer) p2).intValue();

            // Bit 0 is always set in the value passed through RecomposeScopeImplKt.updateChangedFlags, whatever the stored flags
            // hold.
            ThemedComponents.themedContent(this.theme, this.packedSize, this.enabled, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return Unit.INSTANCE;
		}
}
