package app.ui.refresh

import Q3.Item
import V3.Handle
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

suspend fun awaitThenInvokeCoroutine(
    job: Ref.ObjectRef<Job?>,
    onProgress: suspend (UUID, Float) -> Unit,
    handle: Handle,
    progress: Float,
    busy: Ref.BooleanRef
) {
    // Waits for the previous job to finish cancelling, so its progress cannot land after this one.
    job.element?.cancelAndJoin()
    onProgress((handle.item as Item).id, progress)
    busy.element = false
}
