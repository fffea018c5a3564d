/*
 * Runs the action through withContext with an empty context, so it keeps the caller's context.
 */
package app.ui.refresh

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

suspend fun invokeActionCoroutine(
    action: () -> Unit
) {
    withContext(EmptyCoroutineContext) {
        action()
    }
}
