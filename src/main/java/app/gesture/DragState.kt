package app.gesture

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

/** A drag of the timer face: where it started and how far it has moved (the face springs back at the end). */
class DragState {
    val isDragging = mutableStateOf(false)
    val startOffset = mutableStateOf(Offset.Zero)
    val offset = mutableStateOf(Offset.Zero)

    fun dragBy(delta: Offset) {
        offset.value += delta
    }

    fun endDrag() {
        isDragging.value = false
        // Setting offset back to zero springs the face back; startOffset keeps its value.
        offset.value = Offset.Zero
    }
}
