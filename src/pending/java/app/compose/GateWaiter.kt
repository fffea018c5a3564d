package app.compose

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class GateWaiter : i0.p_2 {
    var stopped: Boolean = false
    var pendingResume: G4.m_2? = null

    /** Parks the caller as the new [pendingResume]; once it is resumed, the waiter parked before it is resumed too. */
    suspend fun suspendUntilIdle() {
        // Once stopped is set, calls return at once without parking.
        if (stopped) return
        val previous = pendingResume
        suspendCoroutineUninterceptedOrReturn<Unit> { cont ->
            val waiter = G4.m_2(1, z0.c_2.z(cont))
            waiter.r()
            pendingResume = waiter
            waiter.q()
        }
        // Each caller resumes the one parked before it once it wakes up itself, so the waiters are
        // released in a chain.
        previous?.resumeWith(Result.success(Unit))
    }
}
