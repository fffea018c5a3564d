/*
 * Wraps one of fourteen composable calls behind a two-argument function. invoke casts its first
 * argument to Composer and picks the call by kind, passing the captured first and second values
 * plus a value derived from the captured int. Most branches pass W.b_2.B(flags or 1), setting the
 * low bit before the conversion. Kinds 3 and 4 pass constants instead, and kind 11 sets the bit
 * afterwards. The incoming changed value is read only by kind 0, and every branch returns Unit.
 */
package app.compose

import T.L4_2
import T.M0_2
import T.O3
import T.P1_2
import T.W0_2
import T.a1_2
import T.y5_2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import D.P

import kotlin.jvm.internal.Lambda

/**
 * Two-argument (composer, changed flags) composable lambda.
 * [kind] selects which composable call is made with the captured values.
 */
class ComposeLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val p3: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Arguments are reordered into kind, first, second, flags, and the other secondary
     * constructors do the same with a fixed or explicit kind.
     */
    constructor(flags: Int, kind: Int, first: Any?, second: Any?) : this(kind, first, second, flags)

    // kind=0
    constructor(flags: Int, provider: P, key: Any?) : this(0, provider, key, flags)

    // kind=6
    constructor(state: L4_2, modifier: Modifier, flags: Int) : this(6, state, modifier, flags) {
        // The value of M0_2.a is read and discarded, both here and again before O3.d is called.
        M0_2.a
    }

    /**
     * The fourth parameter is accepted but never stored.
     */
    constructor(first: Any?, flags: Int, second: Any?, ignored: Int, kind: Int) : this(kind, first, second, flags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        val second = this.p2
        val first = this.p1
        val flags = this.p3
        when (kind) {
            0 -> {
                // shouldRun is false only when the two low bits of changed equal 2. For example,
                // changed 6 gives false and changed 7 gives true. K receives shouldRun with the
                // lowest bit and decides between calling first.e and composerImpl.N().
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as W.o_2
                if (composerImpl.K(changed and 1, shouldRun)) {
                    (first as P).e(flags, second, composerImpl)
                } else {
                    composerImpl.N()
                }
            }
            1 -> I.h_2.a(first as S0.g_2, second as List<*>, composer, W.b_2.B(flags or 1))
            2 -> I.e0_2.e(first as M.X_2, second as e0.d_2, composer, W.b_2.B(flags or 1))
            3 -> {
                // This branch passes B(433) regardless of flags and hands flags to a1_2.b as its
                // first argument instead.
                val updated = W.b_2.B(433)
                (first as a1_2).b(flags, updated, composer, second as Modifier)
            }
            4 -> {
                val updated = W.b_2.B(7)
                P1_2.e(first as Modifier, flags, second as (Any?) -> Any?, composer, updated)
            }
            5 -> P1_2.i(first as W0_2, second as U.v_2, composer, W.b_2.B(flags or 1))
            6 -> {
                val updated = W.b_2.B(flags or 1)
                M0_2.a
                O3.d(first as L4_2, second as Modifier, composer, updated)
            }
            7 -> y5_2.a(first as S0.N_2, second as (Any?, Any?) -> Any?, composer, W.b_2.B(flags or 1))
            8 -> v2.q_2.d(first as f0.f_2, second as e0.d_2, composer, W.b_2.B(flags or 1))
            9 -> {
                // The array is copied, so W.b_2.b receives a separate array from the captured one.
                val value = (first as Array<W.m0_2>).copyOf()
                W.b_2.b(value, second as (Any?, Any?) -> Any?, composer, W.b_2.B(1 or flags))
            }
            10 -> W.b_2.a(first as W.m0_2, second as (Any?, Any?) -> Any?, composer, W.b_2.B(flags or 1))
            // Here the low bit is set on the result of B rather than on flags before the
            // conversion.
            11 -> (first as e0.d_2).f(second, composer, W.b_2.B(flags) or 1)
            12 -> android.support.v4.media.session.b_2.g(first as Modifier, second as (Any?, Any?) -> Any?, composer, W.b_2.B(flags or 1))
            else -> (first as s.x0_2).a(second, composer, W.b_2.B(flags or 1))
        }
        return Unit
    }
}
