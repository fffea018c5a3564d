/*
 * Cancels each non-null referenced job in order, waiting for each to finish, and then clears both
 * flags.
 */
package app.ui.refresh

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

suspend fun awaitJobsCoroutine(
    job1: Ref.ObjectRef<Job?>,
    job2: Ref.ObjectRef<Job?>,
    job3: Ref.ObjectRef<Job?>,
    flag1: Ref.BooleanRef,
    flag2: Ref.BooleanRef
) {
    job1.element?.cancelAndJoin()
    job2.element?.cancelAndJoin()
    job3.element?.cancelAndJoin()
    // Reached only after every cancellation has completed.
    flag1.element = false
    flag2.element = false
}
