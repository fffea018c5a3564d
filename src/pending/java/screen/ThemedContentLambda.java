package screen;

import androidx.compose.runtime.Composer;

import app.sheet.AppTheme;

import app.ui.ThemedComponents;

import b4.z_2;

import p4.c_2;
import p4.e_2;

import W.b_2;

/** Themed utility content */
public final class ThemedContentLambda implements e_2 {
		public final AppTheme theme;
		public final long packedSize;
		public final boolean enabled;
		public final c_2 content;
		public final int flags;

		public ThemedContentLambda(AppTheme theme, long packedSize, boolean enabled, c_2 content, int flags) {
			this.theme = theme;
	        this.packedSize = packedSize;
	        this.enabled = enabled;
	        this.content = content;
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

            // Bit 0 is always set in the value passed through b_2.B, whatever the stored flags
            // hold.
            ThemedComponents.themedContent(this.theme, this.packedSize, this.enabled, this.content, composer, b_2.B(this.flags | 1));
            return z_2.a;
		}
}
