package ui.window;

import app.runtime.DisposableResult;

/**
 * Disposable result whose dispose does nothing, for callers that have nothing to release.
 */
public final class NoOpDisposable implements DisposableResult {
    @Override
    public final void dispose() {
    }
}
