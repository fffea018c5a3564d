/*
 * Puts four one-argument actions into one function object, chosen by variant: 0 and 1 schedule
 * prefetching of two items from startIndex, one for a LazyHostState and one for a PagerHostState,
 * 2 inserts a collection into a list, and any other value runs a modifier node handler.
 */
package app.ui.host

import compat.PagerHostState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lazylayout.PrefetchScope
import modifier.ModifierNode
import snapshot.currentSnapshot
import snapshot.makeCurrentNonObservable
import snapshot.restoreNonObservable

class IndexedActionLambda(
    @JvmField val startIndex: Int,
    @JvmField val variant: Int,
    @JvmField val source: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * This form always builds variant 2, so source is the collection to insert.
     */
    constructor(startIndex: Int, elements: Collection<*>) : this(startIndex, 2, elements)

    override fun invoke(input: Any?): Any? =
        when (variant) {
            0 -> {
                val scope = input as PrefetchScope
                val config = (source as LazyHostState).prefetchConfig
                val snapshot = currentSnapshot()
                val observer = snapshot?.readObserver()
                // The snapshot is switched to non-observable while the items are scheduled, and
                // restored after.
                val previous = makeCurrentNonObservable(snapshot)
                // Schedules startIndex and the next index; startIndex 7 schedules items 7 and 8.
                for (i in 0 until 2) {
                    scope.schedule(startIndex + i)
                }
                restoreNonObservable(snapshot, previous, observer)
                Unit
            }
            1 -> {
                val scope = input as PrefetchScope
                val config = (source as PagerHostState).prefetchConfig
                val snapshot = currentSnapshot()
                val observer = snapshot?.readObserver()
                val previous = makeCurrentNonObservable(snapshot)
                for (i in 0 until 2) {
                    scope.schedule(startIndex + i)
                }
                restoreNonObservable(snapshot, previous, observer)
                Unit
            }
            2 -> {
                // Returns the Boolean from addAll; a startIndex above the list size throws.
                val list = input as MutableList<Any?>
                list.addAll(startIndex, source as Collection<Any?>)
            }
            else -> {
                // The result is stored in the ObjectRef for the caller and also returned.
                val result = (input as ModifierNode).handle(startIndex)
                (source as Ref.ObjectRef<Any?>).element = result
                result
            }
        }
}
