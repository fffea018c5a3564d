package app.ui.refresh

import Q3.Item
import V3.Handle
import X3.Anchor

/**
 * Throws ClassCastException if the handle's item is not an Item.
 */
suspend fun dragUpdateCoroutine(
    handle: Handle,
    anchor: Anchor,
    progress: Float
) {
    (handle.item as Item).onProgress(anchor, progress)
}
