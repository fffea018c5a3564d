package app.ui.host

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.saveable.SaverScope
import kotlin.jvm.internal.Lambda

/**
 * Saves a [LazyHostState] as the index and the offset of its scroll position.
 */
object ArgumentSumLambda : Lambda<List<Int>>(2), (SaverScope, LazyListState) -> List<Int> {
    /**
     * The saved list holds the index first and the offset second, so restoring must read them in
     * that order.
     */
    override fun invoke(a: SaverScope, dotReceiver: LazyListState): List<Int> =
        with(a) { listOf(dotReceiver.firstVisibleItemIndex, dotReceiver.firstVisibleItemScrollOffset) }
}
