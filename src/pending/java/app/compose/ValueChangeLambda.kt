/*
 * Copies each animation step's current value, as a Float, into a FloatState and then fires the
 * onChanged callback. Listeners therefore run only after the state already holds the new value.
 */
package app.compose

import anim.AnimationStep
import functions.ChartAction
import kotlin.jvm.internal.Lambda
import state.FloatState

class ValueChangeLambda(
    @JvmField val state: FloatState,
    @JvmField val callbacks: ValueCallbacks,
    @JvmField val caseIndex: Int
) : Lambda<Any>(1), ChartAction {
    /**
     * Both branches do the same work, so caseIndex has no effect on the result. The step must be
     * an AnimationStep whose value is a Number, or the casts throw.
     */
    override fun invoke(step: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val floatValue = ((step as AnimationStep).currentValue() as Number).toFloat()
                state.setValue(floatValue)
                callbacks.onChanged.invoke()
                return Unit
            }
            else -> {
                val floatValue = ((step as AnimationStep).currentValue() as Number).toFloat()
                state.setValue(floatValue)
                callbacks.onChanged.invoke()
                return Unit
            }
        }
    }
}
