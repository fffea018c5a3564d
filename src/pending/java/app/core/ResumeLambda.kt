package app.core

import E1.P

/**
 * Suspending callback taking two values.
 * Kind 0 lets [P] release its collector once an update flow completes; kind 1 forwards the
 * first value to [G1.c_2.a].
 */
@Suppress("Unused")
class ResumeLambda private constructor(
    val kind: Int,
    private val captured: Any?
) : suspend (Any?, Any?) -> Any? {

    constructor(repository: P) : this(0, repository)

    constructor() : this(1, null)

    /**
     * Kind 0 ignores both values, releases the repository and returns Unit. Any other kind casts
     * the first value, so it must be a G1.c_2.
     */
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                P.b(captured as P)
                Unit
            }

            else -> G1.c_2.a(first as G1.c_2)
        }
    }
}
