/*
 * Calls s.e_2.i on the holder with target 0f and a spec from s.e_2.p(400f, 0.5f, 1), passing run's
 * continuation.
 */
package app.compose

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Springs the host's animation state back to zero. */
class ResetOffsetAnimation(private val host: app.ui.host.ResetState) {
    suspend fun run() {
        val target = host.holder as s.n_2
        val spec = s.e_2.p(400f, 0.5f, 1)
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            s.e_2.i(target, 0f, spec, true, null, cont, 8)
        }
    }
}
