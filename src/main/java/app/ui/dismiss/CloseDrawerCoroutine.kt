package app.ui.dismiss

import androidx.compose.material3.DrawerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Closes the drawer (ActionRunnable kinds 3 and up). */
class CloseDrawerCoroutine(val state: DrawerState, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.close()
    }
}
