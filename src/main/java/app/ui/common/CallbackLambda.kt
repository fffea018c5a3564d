package app.ui.common

/** A click that hands [value] to [callback]; kind 13 is the weekday picker's day (ComposeSection variant 2). */
class CallbackLambda(val kind: Int, val callback: Function1<*, *>, val value: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?).invoke(value)
    }
}
