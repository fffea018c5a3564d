/*
 * A suspending block that opens the given drawer when it runs in a coroutine.
 */
package app.ui.message

import androidx.compose.material3.DrawerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Opens the drawer (ActionRunnable kind 2). */
class OpenDrawerCoroutine(val state: DrawerState, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.open()
    }
}
