/*
 * Each kind reads or changes the held state: 0 and 1 wrap its function value, 2 calls it for an
 * ItemProvider, 3 to 5 cast it, and 6 flips a Boolean.
 */
package app.ui.host

import androidx.compose.runtime.MutableState
import app.compose.ItemProvider
import app.lazygrid.LazyListContext
import app.navigation.BackStackEntry
import app.state.HeldValue

/**
 * Produces a value derived from [state], selected by [kind].
 */
class StateSupplier(private val kind: Int, private val state: MutableState<*>) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> ItemsSource(state.value as (Any?) -> Unit)
        1 -> LazyListContext(state.value as (Any?) -> Unit)
        2 -> (state.value as () -> Any?).invoke() as ItemProvider
        3 -> state?.value as List<*>?
        4 -> state.value as Boolean
        5 -> state.value as HeldValue
        6 -> {
            (state as MutableState<Boolean>).value = !(state.value as Boolean)
            Unit
        }
        else -> (state.value as List<*>).filter { (it as BackStackEntry).destination.navigatorName == "composable" }
    }
}
