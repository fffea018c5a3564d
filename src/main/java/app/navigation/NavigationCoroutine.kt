package app.navigation

import androidx.compose.runtime.MutableState
import com.apps.adrcotfas.goodtime.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The activity's one navigation job (ActionRunnable kind 1): each time a session finishes, asks the
 * frame to show the timer ([redirectToMain], which MainActivity hands to mainDestinationRedirect).
 */
class NavigationCoroutine(
    val activity: MainActivity,
    val redirectToMain: MutableState<Boolean>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged sets the flag once per finished session, not on every emission
        // while isFinished stays true. Nothing here sets it back to false.
        activity.mainViewModel().uiState.map { it.isFinished }.distinctUntilChanged().collect { finished ->
            if (finished) redirectToMain.value = true
        }
    }
}
