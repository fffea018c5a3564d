package app.ui.refresh

import S3.RefreshContext
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Tween length in milliseconds.
 */
val progressAnimationSpec: TweenSpec<Float> = tween(500)

@Composable
fun OnboardingOverlay(
    id: UUID,
    trigger: Boolean,
    blocking: Boolean,
    action: () -> Unit
) {
    if (blocking) {
        val context = blockingContext(true)
        // Remembered per action so recomposition reuses the same block unless the action changes.
        val block: suspend CoroutineScope.() -> () -> Unit = remember(action) {
            {
                action()
                action
            }
        }
        // Runs the action synchronously while composing, once until id, trigger or the action
        // changes, as the LaunchedEffect below does.
        remember(id, trigger, block) { runBlocking(context, block) }
    } else {
        val effect: suspend CoroutineScope.() -> Unit = remember(action) {
            { invokeActionCoroutine(action) }
        }
        // Restarts whenever id or trigger changes, cancelling the previous run.
        LaunchedEffect(id, trigger, effect)
    }
}

// Context for the blocking run: dispatcher plus the refresh element, or nothing
fun blockingContext(enabled: Boolean): CoroutineContext {
    // Only the blocking path adds the dispatcher and refresh element.
    if (enabled) {
        return G4.Q.b + RefreshContext
    }
    return EmptyCoroutineContext
}
