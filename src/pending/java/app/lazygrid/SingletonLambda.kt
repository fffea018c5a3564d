package app.lazygrid

import kotlin.jvm.internal.Lambda

// Two shared lambda bodies; [id] selects the body.
class SingletonLambda(
    arity: Int,
    val id: Int,
) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {

    /**
     * Shared instances, so calls with the same body reuse one object.
     */
    companion object {
        @JvmField
        val FIRST = SingletonLambda(2, 0)

        @JvmField
        val SECOND = SingletonLambda(2, 1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> {
                // Every item spans one column.
                ItemSpan(
                    1,
                )
            }

            else -> {
                val sessionSlice = p2 as GridState
                // Saved as two ints, index then scroll offset.
                listOf(
                    sessionSlice.scrollPosition.index.intValue,
                    sessionSlice.scrollPosition.scrollOffset.intValue
                )
            }
        }
    }
}
