/*
 * Variants 0, 1, 2 and 4 read a State's value, and 3 gives the receiver's runtime simple class
 * name. Any other variant reads a NodeHolder node's current value.
 */
package app.ui.host

import androidx.compose.runtime.State
import app.ui.node.NodeHolder

/**
 * Reads a value from [receiver], selected by [variant].
 */
class ReflectiveValueGetter(private val receiver: Any, private val variant: Int) {
    fun get(): Any? = when (variant) {
        0 -> (receiver as State<*>).value
        1 -> (receiver as State<*>).value
        2 -> (receiver as State<*>).value
        3 -> receiver.javaClass.simpleName
        4 -> (receiver as State<*>).value
        else -> (receiver as NodeHolder).node.currentValue()
    }
}
