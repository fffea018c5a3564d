/*
 * Adapts a stored target into a FlowCollector so a flow can hand each emitted value to it. kind
 * chooses how target is cast and invoked. equals and hashCode both go through functionDelegate, so
 * wrappers compare by that delegate rather than by identity.
 */
package app.ui.compose

import V1.E0_2
import V1.g0_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

// Flow collector that forwards each value either to a plain callback (kind 0) or to a send target (kind 1)
class FunctionWrapper(val kind: Int, val target: Any) : FlowCollector<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() =
            if (kind == 0)
                /**
                 * The cast runs on each access and throws ClassCastException if target does not
                 * match the branch that kind selects.
                 */
                kotlin.jvm.internal.i_2(2, 0, kotlin.jvm.internal.j::class.java, target as Function1<*, *>, "suspendConversion0",
                    "invokeSuspend\$suspendConversion0(Lkotlin/jvm/functions/Function1;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;")
            else
                kotlin.jvm.internal.i_2(2, 0, E0_2::class.java, target as E0_2, "send",
                    "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;")

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            (target as (Any?) -> Unit).invoke(value)
        } else {
            // Returning COROUTINE_SUSPENDED suspends emit until the continuation is resumed. Any
            // other result makes emit return Unit at once.
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                val result = (target as E0_2).e.d(continuation, value as g0_2)
                if (result !== COROUTINE_SUSPENDED) Unit else result
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (kind == 0) {
            other is FlowCollector<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        } else {
            other is FlowCollector<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        }
    }

    /**
     * Built from functionDelegate, the same value equals compares, so equal wrappers hash alike.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
