package app.ui.refresh

import Q3.Item
import V3.Handle
import java.util.UUID

suspend fun fullProgressCoroutine(
    onProgress: suspend (UUID, Float) -> Unit,
    handle: Handle
) {
    // Reports completion directly as progress 1 for the handle's item.
    onProgress((handle.item as Item).id, 1f)
}
