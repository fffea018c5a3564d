package app.ui.refresh

import Q3.Item
import V3.Handle
import java.util.UUID
import kotlin.jvm.internal.Ref

suspend fun floatActionCoroutine(
    onProgress: suspend (UUID, Float) -> Unit,
    handle: Handle,
    progress: Float,
    busy: Ref.BooleanRef
) {
    // The busy flag clears only after onProgress returns; an exception leaves it set.
    onProgress((handle.item as Item).id, progress)
    busy.element = false
}
