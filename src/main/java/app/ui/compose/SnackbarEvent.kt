/*
 * Pairs a snackbar message with the action offered alongside it.
 */
package app.ui.compose

internal data class SnackbarEvent(val message: String, val action: SnackbarAction)
