/*
 * Starts a default-priority scroll on owner with a HostScrollBlock; the passed coroutine scope is
 * unused.
 */
package app.ui.host

import kotlinx.coroutines.CoroutineScope
import mutation.ScrollPriority

class DefaultDispatchRunner(@JvmField val owner: LazyHostState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.scroll(ScrollPriority.Default, HostScrollBlock(2, null))
    }
}
