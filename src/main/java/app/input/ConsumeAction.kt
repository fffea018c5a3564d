package app.input

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/** Kind 20 (past the touch slop of a drag): consume the change, so no click sees it. */
class ConsumeAction(val kind: Int) : (PointerInputChange, Offset) -> Unit {
    /**
     * overSlop is not read; every change past the slop is consumed.
     */
    override fun invoke(change: PointerInputChange, overSlop: Offset) = change.consume()
}
