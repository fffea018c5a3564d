/*
 * Forwards fling velocities from a nested-scroll child to its parent and hands out a coroutine
 * scope through a replaceable provider. Both fling methods use the parent only when it is
 * attached. With no usable parent, pre-fling returns Velocity(0L), and post-fling passes the fling
 * to the child, or returns zero when there is no child.
 */
package app.scroll

import app.coroutines.CoroutineScope
import app.node.resolve
import app.unit.Velocity
import kotlin.jvm.internal.Lambda

class NestedScrollChain {
    @JvmField
    var parent: NestedScrollNode? = null
    @JvmField
    var child: NestedScrollNode? = null
    @JvmField
    var scope: CoroutineScope? = null
    @JvmField
    var scopeProvider: Lambda<Any?> = SwitchLambda(0, this)

    fun requireScope(): CoroutineScope =
        checkNotNull((scopeProvider as Function0<*>).invoke() as CoroutineScope?) { "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first." }

    suspend fun dispatchPreFling(velocity: Velocity): Velocity {
        val parent = parent
        val resolvedParent = if (parent != null && parent.isAttached) parent.resolve() as NestedScrollNode? else null
        return if (resolvedParent == null) {
            Velocity(0L)
        } else {
            resolvedParent.dispatchPreFling(velocity)
        }
    }

    suspend fun dispatchPostFling(consumed: Velocity, available: Velocity): Velocity {
        val parent = parent
        val resolvedParent = if (parent != null && parent.isAttached) parent.resolve() as NestedScrollNode? else null
        return if (resolvedParent == null) {
            child?.dispatchPostFling(consumed, available) ?: Velocity(0L)
        } else {
            resolvedParent.dispatchPostFling(consumed, available)
        }
    }
}
