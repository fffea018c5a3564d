package app.callbacks

/** Kind 14 (a tap on the main screen's background): run [action]. */
class InvokeAction(val kind: Int, val action: () -> Unit) : () -> Unit {
    /**
     * Runs action on every call; kind is never read here.
     */
    override fun invoke() = action()
}
