/*
 * A DisposableEffectResult whose dispose call has no effect.
 */
package ui.window;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
