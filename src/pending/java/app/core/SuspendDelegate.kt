package app.core

import E1.H_2

/** Suspending call without arguments that forwards to [delegate]. */
@Suppress("Unused")
class SuspendDelegate(val delegate: H_2) : suspend () -> Any? {

    /**
     * Returns whatever delegate.c() returns, unchanged.
     */
    override suspend fun invoke(): Any? {
        return delegate.c()
    }
}
