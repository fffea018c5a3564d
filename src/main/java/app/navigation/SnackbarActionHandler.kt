/*
 * Shows an event's snackbar and runs its action when the user taps it.
 */
package app.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.ui.compose.SnackbarEvent

internal suspend fun snackbarActionHandler(snackbarHostState: SnackbarHostState, message: SnackbarEvent) {
    // Dismisses any visible snackbar first, so the new one is not queued behind it.
    snackbarHostState.currentSnackbarData?.dismiss()
    val result = snackbarHostState.showSnackbar(
        message.message, message.action.name,
    )
    if (result != SnackbarResult.ActionPerformed) return
    message.action.action()
}
