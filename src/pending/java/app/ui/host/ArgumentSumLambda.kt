package app.ui.host

import kotlin.jvm.internal.Lambda
import saver.SaveScope

/**
 * Saves a [LazyHostState] as the index and the offset of its scroll position.
 */
object ArgumentSumLambda : Lambda<List<Int>>(2), (SaveScope, LazyHostState) -> List<Int> {
    /**
     * The saved list holds the index first and the offset second, so restoring must read them in
     * that order.
     */
    override fun invoke(a: SaveScope, dotReceiver: LazyHostState): List<Int> =
        with(a) { listOf(dotReceiver.scrollPosition.index.intValue(), dotReceiver.scrollPosition.offset.intValue()) }
}
