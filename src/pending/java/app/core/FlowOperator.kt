/*
 * Implements one Flow whose collect dispatches on a fixed kind and casts the source to match.
 * Kinds 0, 3, 4 and 5 collect an upstream flow through a SuspendFlowWrapper built around the
 * downstream collector with a per-kind number. Kind 1 replays an array, kind 2 runs a builder
 * block, and the remaining kinds combine an array of flows.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.coroutineContext

/** Flow whose way of collecting [source] is selected by [kind]. */
@Suppress("Unused")
class FlowOperator(val kind: Int, val source: Any?) : Flow<Any?> {

    /**
     * Fixes kind 2, so the block runs again for every collector, each with its own checking
     * collector.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(2, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (this.kind) {
            0 -> {
                val flow = this.source as J4.r_2
                val wrapper = SuspendFlowWrapper(collector, 0)
                flow.collect(wrapper)
            }

            1 -> {
                // emits the array's elements in order
                val values = this.source as Array<*>
                for (v in values) {
                    collector.emit(v)
                }
            }

            2 -> {
                // runs the builder block through a collector that checks the emitting context
                val block = this.source as suspend FlowCollector<Any?>.() -> Unit
                val safeCollector = K4.G_2(collector, coroutineContext)
                // The finally releases the checking collector even when the block throws or is
                // cancelled.
                try {
                    block.invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }

            3 -> {
                val stateFlow = this.source as MutableStateFlow<*>
                // StateFlow's collect never completes normally, so this kind ends only by
                // cancellation or an exception.
                stateFlow.collect(SuspendFlowWrapper(collector, 2))
            }

            4 -> {
                val flow = this.source as J4.r_2
                val wrapper = SuspendFlowWrapper(collector, 3)
                flow.collect(wrapper)
            }

            5 -> {
                val sharedFlow = this.source as J4.T_2
                sharedFlow.collect(SuspendFlowWrapper(collector, 20))
            }

            else -> {
                // Any kind above 5, or below 0, treats the source as an array of flows.
                val flows = this.source as Array<Flow<*>>
                K4.c_2.a(collector, U.t_2(3, null), T.O1_2(28, flows), flows)
            }
        }
    }
}
