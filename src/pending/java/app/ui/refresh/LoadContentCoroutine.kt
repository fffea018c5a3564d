/*
 * Starts a runner pass keyed by the handle item's id, with cleanup, transform, controller and
 * listener steps.
 */
package app.ui.refresh

import A3.ControllerAction
import L3.Listener
import Q3.Item
import S3.Controller
import S3.Runner
import V3.Handle
import X3.Anchor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

suspend fun loadContentCoroutine(
    runner: Runner,
    handle: Handle,
    options: Options,
    anchor: Anchor,
    job1: Ref.ObjectRef<Job?>,
    job2: Ref.ObjectRef<Job?>,
    job3: Ref.ObjectRef<Job?>,
    flag1: Ref.BooleanRef,
    flag2: Ref.BooleanRef,
    controller: Controller,
    listener: Listener
) {
    // Throws ClassCastException if the handle's item is not an Item.
    val id = (handle.item as Item).id
    // The cleanup step cancels all three jobs before clearing both flags, and the two-argument
    // step passes each target and progress to dragUpdateCoroutine.
    runner.run(
        id,
        { awaitJobsCoroutine(job1, job2, job3, flag1, flag2) },
        options,
        G4.l_2(1, handle),
        { target: Anchor, progress: Float -> dragUpdateCoroutine(handle, target, progress) },
        anchor,
        ControllerAction(4, controller, handle),
        G4.l_2(2, listener)
    )
}
