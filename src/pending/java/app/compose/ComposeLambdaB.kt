/*
 * Wraps four composable calls behind a two-argument function whose first argument is cast to
 * Composer. The changed value is cast but unused. kind picks the call, and the captured ints swap
 * roles. For kinds 0 and 1, p5 becomes W.b_2.B(p5 or 1) and p3 is passed as a plain argument. For
 * kind 2 and the default, p3 is converted that way and p5 is passed unchanged.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import D.I_2
import D.P
import D.a0_2

import kotlin.jvm.internal.Lambda

/**
 * Two-argument (composer, changed flags) composable lambda with up to three captured
 * values and two captured ints; [kind] selects the composable call.
 */
class ComposeLambdaB private constructor(
    @JvmField val kind: Int,
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val p3: Int,
    @JvmField val p4: Any?,
    @JvmField val p5: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // kind=0
    constructor(provider: P, key: Any?, index: Int, content: Any?, flags: Int) :
        this(0, provider, key, index, content, flags)

    /**
     * changed lands in p3 and defaults in p5, which matches how kind 2 and the default branch
     * convert p3 and pass p5 through.
     */
    constructor(first: Function<*>, target: Any?, content: Function<*>, changed: Int, defaults: Int, kind: Int) :
        this(kind, first, target, changed, content, defaults)

    // kind=1
    constructor(key: Any?, index: Int, holder: a0_2, content: e0.d_2, flags: Int) :
        this(1, holder, key, index, content, flags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        when (kind) {
            0 -> I_2.d(this.p1 as P, this.p2, this.p3, this.p4, composer, W.b_2.B(this.p5 or 1))
            // The kind 1 constructor stored holder in p1 and key in p2, so they are swapped back
            // here to pass key first.
            1 -> I_2.b(this.p2, this.p3, this.p1 as a0_2, this.p4 as e0.d_2, composer, W.b_2.B(this.p5 or 1))
            2 -> androidx.compose.ui.viewinterop.a_2.b(
                this.p1 as (Any?) -> Any?,
                this.p2 as Modifier,
                this.p4 as (Any?) -> Any?,
                composer,
                W.b_2.B(this.p3 or 1),
                this.p5
            )
            else -> android.support.v4.media.session.b_2.b(
                this.p1 as () -> Any?,
                this.p2 as j1.o_2,
                this.p4 as e0.d_2,
                composer,
                W.b_2.B(this.p3 or 1),
                this.p5
            )
        }
        // Unit is returned for every kind.
        return Unit
    }
}
