package app.ui.host

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.saveable.SaverScope
import kotlin.jvm.internal.Lambda

/**
 * Saves a [LazyListState] as the index and the offset of its scroll position.
 */
object ScrollPositionSaveLambda : Lambda<List<Int>>(2), (SaverScope, LazyListState) -> List<Int> {
    /**
     * The saved list holds the index first and the offset second, so restoring must read them in
     * that order.
     */
    override fun invoke(scope: SaverScope, state: LazyListState): List<Int> =
        with(scope) { listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset) }
}
