/*
 * Wraps an action as a one-argument function that ignores its argument; only kind 1 returns the
 * action's result.
 */
package app.ui.refresh

class ActionWrapper(val kind: Int, val action: () -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            action()
            Unit
        }
        1 -> action()
        else -> {
            action()
            Unit
        }
    }
}
