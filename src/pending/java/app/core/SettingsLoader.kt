/*
 * Reads a start state on the repository's context before emitting anything, then branches: it
 * emits the held value, rethrows a stored failure, throws for one state, or ends quietly. After an
 * emitted value, the collector receives every value of an update chain built over the repository
 * and the start state.
 */
package app.core

import E1.I_2
import E1.P
import E1.S_2
import E1.U_2
import E1.b0_2
import E1.c0_2
import E1.c_2
import E1.n_2
import E1.o_2
import E1.p_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext

/** Emits the repository's current value, then the updates that follow it. */
class SettingsLoader(val repository: P) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The start state is read before the first emit, so a failure in the read reaches the
        // collector's caller before any value does.
        val startState = withContext(repository.c.o(), I_2(repository, null)) as b0_2
        when (startState) {
            is c_2 -> collector.emit(startState.b)
            is c0_2 -> throw java.lang.IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is U_2 -> throw startState.b
            is S_2 -> return
        }
        val updates = J4.r_2(
            J4.w_2(J4.r_2(repository.h.a, n_2(repository, null)), o_2(2, null), 1),
            p_2(startState, null),
            2
        )
        // emitAll keeps collecting the wrapped chain until it completes or the collector is
        // cancelled.
        collector.emitAll(J4.p_2(FlowOperator(0, updates), ResumeLambda(repository)))
    }
}
