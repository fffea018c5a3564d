/*
 * Stores an amount, two untyped values and an action code, and runs one of five actions on the
 * scope it is given. The actions are a clamped scroll step, a translated draw, two horizontal
 * placements, and a frame-driven ticker. The secondary constructors reorder their arguments into
 * the primary one, and the ticker constructor always selects code 4, which reaches the else
 * branch.
 */
package app.compose

import T.C5_2
import kotlin.jvm.internal.Ref
import v.x1_2

class MultiActionLambda(
    val amount: Float,
    val target: Any?,
    val extra: Any?,
    val actionKind: Int
) : Function1<Any?, Unit> {

    constructor(placeable: F0.V_2, extra: Any?, amount: Float, actionKind: Int) : this(amount, placeable, extra, actionKind)

    constructor(ticker: x1_2, amount: Float, onDelta: Function1<*, *>) : this(amount, ticker, onDelta, 4)

    override fun invoke(scope: Any?) {
        when (actionKind) {
            0 -> {
                val animationScope = scope as s.l_2
                var limit = amount
                var reached = 0.0f
                // reached stays 0 when amount is 0. Otherwise it is the animation value clamped to
                // amount: the smaller of the two for a positive amount, the larger for a negative
                // one.
                if (limit > 0.0f) {
                    val current = (animationScope.e.getValue() as Number).toFloat()
                    if (!(current > limit)) {
                        limit = current
                    }
                    reached = limit
                } else if (limit < 0.0f) {
                    val current = (animationScope.e.getValue() as Number).toFloat()
                    if (!(current < limit)) {
                        limit = current
                    }
                    reached = limit
                }
                val previous = target as Ref.FloatRef
                val delta = reached - previous.element
                // a() is called when the scroll consumed less than delta or the value was clamped.
                // Even then, target is still advanced by the full delta.
                if (delta != (extra as B.z_2).a(delta) || reached != (animationScope.e.getValue() as Number).toFloat()) {
                    animationScope.a()
                }
                previous.element += delta
            }
            1 -> {
                val drawScope = scope as H0.K_2
                drawScope.a()
                val drawItem = target as p0.e_2
                val drawParams = extra as p0.k_2
                val canvasScope = drawScope.e
                val drawContext = canvasScope.f
                // The size saved here is restored in finally, so it is put back even when drawing
                // throws.
                val savedSize = drawContext.z()
                drawContext.u().n()
                try {
                    val transform = drawContext.f as androidx.lifecycle.c0_2
                    // J(amount, 0.0f) is applied to the context's transform before canvasScope.e
                    // draws the item.
                    transform.J(amount, 0.0f)
                    val canvas = (transform.f as D2.m_2).u()
                    val pivotBits = 0L.toInt()
                    canvas.j(Float.fromBits(pivotBits), Float.fromBits(pivotBits))
                    canvas.l()
                    canvas.j(-Float.fromBits(pivotBits), -Float.fromBits(pivotBits))
                    canvasScope.e(drawItem, drawParams)
                } finally {
                    r.J_2.m(drawContext, savedSize)
                }
            }
            2 -> {
                val placementScope = scope as F0.U_2
                val x = (extra as F0.J_2).J(amount)
                F0.U_2.e(placementScope, target as F0.V_2, x, 0)
            }
            3 -> {
                val placementScope = scope as F0.U_2
                val animatable = (extra as C5_2).v
                // The animatable's value is used when present, otherwise amount. Either way toInt
                // truncates toward zero, so 12.9 becomes 12.
                val x = (if (animatable != null) (animatable.d() as Number).toFloat() else amount).toInt()
                F0.U_2.g(placementScope, target as F0.V_2, x, 0)
            }
            else -> {
                val frameTime = (scope as Number).toLong()
                val ticker = target as x1_2
                // Long.MIN_VALUE marks a ticker with no frame yet, so the first frame's elapsed
                // time is 0.
                if (ticker.b == Long.MIN_VALUE) {
                    ticker.b = frameTime
                }
                val startValue = ticker.e
                val startVector = s.o_2(startValue)
                val zero = x1_2.f
                // Without a scale the whole duration is taken; otherwise the scaled elapsed frame time.
                val playTime: Long = if (amount == 0.0f) {
                    ticker.a.b(s.o_2(startValue), zero, ticker.c)
                } else {
                    // b is overwritten every frame, so elapsed time is measured per frame. For
                    // example, frames 16 apart with amount 2 pass 8 to c0.
                    r4.a_2.c0((frameTime - ticker.b) / amount)
                }
                val newValue = (ticker.a.g(playTime, startVector, zero, ticker.c) as s.o_2).a
                ticker.c = ticker.a.r(playTime, startVector, zero, ticker.c) as s.o_2
                ticker.b = frameTime
                // extra receives the old value minus the new one, after ticker.e has been updated.
                val delta = ticker.e - newValue
                ticker.e = newValue
                (extra as Function1<Any?, Any?>).invoke(delta)
            }
        }
    }
}
