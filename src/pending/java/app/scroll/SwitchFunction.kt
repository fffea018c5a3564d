/*
 * A single traversal callback whose kind selects the branch that runs on each visited value.
 * Results go into the shared holder, and the caller reads holder.element after the walk. Kind 0
 * keeps an attached node and returns false once one is found. Kind 2 gathers prefetch states, and
 * the default branch tests a key against a Bundle.
 */
package app.scroll

import android.os.Bundle
import app.compose.DragController
import app.focus.FocusTarget
import app.lazylayout.PrefetchState
import app.lazylayout.TraversablePrefetchStateNode
import app.modifier.ModifierNode
import app.node.TraversableNode
import app.node.TraversalAction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class SwitchFunction(@JvmField val holder: Ref.ObjectRef<Any?>, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val node = p1 as TraversableNode
                if ((node as ModifierNode).node.isAttached) {
                    holder.element = node
                    false
                } else {
                    true
                }
            }
            1 -> {
                val target = p1 as DragController
                val current = holder.element
                if (current == null && target.acceptsDrop) {
                    holder.element = target
                }
                true
            }
            2 -> {
                val node = p1 as TraversableNode
                val prefetchState = (node as TraversablePrefetchStateNode).prefetchState
                @Suppress("UNCHECKED_CAST")
                var states = holder.element as MutableList<PrefetchState>?
                if (states != null) {
                    states.add(prefetchState)
                } else {
                    // The first call creates the list and later calls append to it, so holder ends
                    // with one list holding every state in visiting order.
                    states = mutableListOf(prefetchState)
                }
                holder.element = states
                TraversalAction.SkipSubtreeAndContinueTraversal
            }
            3 -> {
                holder.element = p1 as FocusTarget
                true
            }
            else -> {
                val key = p1 as String
                val bundle = holder.element
                // True when there is no bundle or the key is absent; for example, a bundle holding
                // "a" gives false for "a" and true for "b".
                bundle == null || !(bundle as Bundle).containsKey(key)
            }
        }
}
