/*
 * Animates from 0f to 1f with the given tween, passing each frame's value and velocity to a
 * CursorHandle built from the other arguments.
 */
package app.ui.refresh

import V3.Handle
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animate
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun animateCoroutine(
    spec: TweenSpec<Float>,
    flag1: Ref.BooleanRef,
    flag2: Ref.BooleanRef,
    job1: Ref.ObjectRef<Job?>,
    scope: CoroutineScope,
    job2: Ref.ObjectRef<Job?>,
    onProgress: suspend (UUID, Float) -> Unit,
    handle: Handle
) {
    // Suspends until the animation ends or the coroutine is cancelled.
    animate(
        0f, 1f,
        animationSpec = spec,
        block = CursorHandle(flag1, flag2, job1, scope, job2, onProgress, handle)
    )
}
