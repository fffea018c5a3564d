package app.navigation

import T.L4_2
import T.M4
import T.O4_2
import T.V4_2
import app.ui.compose.SnackbarEvent

/**
 * Dismisses any visible snackbar first so the new one is shown at once instead of queueing.
 */
suspend fun snackbarActionHandler(snackbarHostState: O4_2, message: SnackbarEvent) {
    (snackbarHostState.b.value as L4_2?)?.a()
    val result = snackbarHostState.a(
        M4(message.text, message.action.label),
    )
    // Dismissal or timeout skips the callback; only an action tap runs it.
    if (result != V4_2.ActionPerformed) return
    message.action.callback.run()
}
