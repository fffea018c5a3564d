/*
 * Two shared two-argument bodies chosen by id, exposed as ready-made companion instances.
 */
package app.lazygrid

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlin.jvm.internal.Lambda

// Two shared lambda bodies; [id] selects the body.
class SingletonLambda(
    arity: Int,
    val id: Int,
) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {

    companion object {
        @JvmField
        val ONE_COLUMN_SPAN = SingletonLambda(2, 0)

        @JvmField
        val SCROLL_POSITION_SAVER = SingletonLambda(2, 1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> {
                // Both arguments are ignored; every item spans one column.
                GridItemSpan(
                    1,
                )
            }

            else -> {
                // Any id other than 0 lands here; p1 is not read and the result is [index,
                // offset], for example [12, 40].
                val state = p2 as LazyGridState
                listOf(
                    state.firstVisibleItemIndex,
                    state.firstVisibleItemScrollOffset
                )
            }
        }
    }
}
