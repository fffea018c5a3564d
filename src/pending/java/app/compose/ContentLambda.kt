/*
 * Runs one of many behaviours through a single two-argument lambda, chosen by caseIndex, with the
 * two captured values and both arguments cast to the types that branch expects. Most branches take
 * p1 as a Composer and p2 as a changed-bits int, skip their work when those bits and the composer
 * allow it, and otherwise call a composable with the captured values. Other branches update
 * captured float holders, paging hints, draw state or node caches. LazyItemCache builds instances
 * with caseIndex 0 to render cached items, and the second secondary constructor selects case 27.
 * Every branch except case 1 returns the same shared unit value.
 */
package app.compose

import I0.g1_2
import T.C2_2
import T.D5_2
import T.P1_2
import T.Q1_2
import T.a1_2
import T.e4
import T.e6
import T.f1_2
import T.l6
import T.s5_2
import T.u5_2
import T.w2_2
import T.w3_2
import T.y5_2
import V1.P0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.jvm.internal.Lambda

/**
 * The Lambda superclass receives arity 2, matching the two parameters of invoke, and caseIndex is
 * the only thing that chooses a branch.
 */
class ContentLambda(unused: Int, val caseIndex: Int, val captured: Any?, val captured2: Any?) : Lambda<Any?>(2), p4.e_2<Any?, Any?, Any?> {

    /**
     * Supplies 0 as the leading argument, so callers pass only the case index and the two captured
     * values.
     */
    constructor(caseIndex: Int, captured: Any?, captured2: Any?) : this(0, caseIndex, captured, captured2)

    /**
     * Selects case 27, storing scope as captured and holder as captured2, which matches the casts
     * that branch makes.
     */
    constructor(scope: u.b_2, holder: I.m_2) : this(27, scope, holder)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Identity sentinel compared against composer.H() in cases 0 and 22; when H() returns it,
        // a fresh value is built and stored with e0.
        val empty = W.k_2.a
        // Base of the modifier chains built in cases 9, 10, 14 and 22.
        val modifierCompanion = i0.o_2.a
        val unit = b4.z_2.a
        // Any caseIndex outside 0 to 28 falls through to the else branch.
        return when (caseIndex) {
            0 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            composer as W.o_2
            // The low bit and whether the low two bits equal 2 are passed to K, which decides
            // whether the body runs; for example, changed = 2 gives 0 and false, while changed = 3
            // gives 1 and true, and when K returns false only N is called.
            if (composer.K(changed and 1, changed and 3 != 2)) {
                val factory = captured as LazyItemCache
                // The provider is fetched on every call, so the lookups below see the current item
                // list rather than the one present when the lambda was built.
                val provider = factory.itemsProvider.invoke() as ItemProvider
                val item = captured2 as CachedItem
                var recycledPos = item.index
                val key = item.key
                // The cached index is stale once it no longer points at this key.
                if (recycledPos >= provider.itemCount() || provider.keyAt(recycledPos) != key) {
                    // Example: an item cached at index 5 in a list that has shrunk to 3 items
                    // fails the bounds check, so its key is searched for; -1 means the key is no
                    // longer present.
                    recycledPos = provider.indexOf(key)
                    if (recycledPos != -1) {
                        // The cached index is overwritten only when the key was found, so a
                        // missing key leaves the old index in place for a later call.
                        item.index = recycledPos
                    }
                }
                if (recycledPos != -1) {
                    // Each path opens with its own numeric key through T and closes with p(false),
                    // so rendering and the empty path use different groups.
                    composer.T(-660404355)
                    ItemContent.render(provider, factory.registry, recycledPos, item.key, composer, 0)
                    composer.p(false)
                } else {
                    composer.T(-660169871)
                    composer.p(false)
                }
                // The effect built by B.v_2(5, item) is rebuilt only when i(item) reports a change
                // or the slot still holds the sentinel, and it is then stored with e0 for later
                // passes.
                val itemChanged = composer.i(item)
                var effect = composer.H()
                if (itemChanged || effect === empty) {
                    effect = B.v_2(5, item)
                    composer.e0(effect)
                }
                W.b_2.d(key, effect as p4.c_2<Any?, Any?>, composer)
            } else {
                composer.N()
            }
            unit
            }
            1 -> {
            val scope = p1 as F0.g0_2
            val constraints = (p2 as f1.a_2).a
            // Unlike the other branches, this one returns the captured function's result, cast to
            // F0.I_2, instead of unit; the constraints are unwrapped and rewrapped in a new f1.a_2
            // before the call.
            val factory = captured as LazyItemCache
            (captured2 as p4.e_2<Any?, Any?, Any?>).invoke(ItemMeasureScope(factory, scope), f1.a_2(constraints)) as F0.I_2
            }
            2 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            composer as W.o_2
            if (composer.K(changed and 1, changed and 3 != 2)) {
                (captured as e0.d_2).invoke(captured2 as ContentScope, composer, 0)
            } else {
                composer.N()
            }
            unit
            }
            3 -> {
            val value = p1 as Number
            p2 as Number
            val state = captured as kotlin.jvm.internal.v_2
            // Example: with state.e at 2 and value at 7, the delta is 5; if the function consumes
            // 3, state.e becomes 5, so only the consumed part is applied.
            val delta = value.toFloat() - state.e
            val consumed = (captured2 as B.z_2).b.a(delta)
            state.e += consumed
            unit
            }
            4 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            composer as W.o_2
            if (composer.K(changed and 1, changed and 3 != 2)) {
                // The Boolean read from the captured holder is both the group key given to W and
                // the value checked by h.
                val key = (captured as F0.w_2).f.value as Boolean
                composer.W(key)
                val isChanging = composer.h(key)
                if (key) {
                    (captured2 as p4.e_2<Any?, Any?, Any?>).invoke(composer, 0)
                } else {
                    // Reported through W.p_2.c when k is non-zero at this point.
                    if (composer.k != 0) {
                        W.p_2.c("No nodes can be emitted before calling dactivateToEndGroup")
                    }
                    // Nothing below runs while O is true; otherwise a changing key records a
                    // change over F's g to h range and calls q on F, and an unchanged key calls M.
                    if (!composer.O) {
                        if (isChanging) {
                            val start = composer.F.g
                            val end = composer.F.h
                            val changeList = composer.L
                            changeList.e(false)
                            changeList.b.h.W(X.i_2.c)
                            W.p_2.a(start, end, composer.r)
                            composer.F.q()
                        } else {
                            composer.M()
                        }
                    }
                }
                // Once F.i reaches the stored y, y is reset to -1 and x to false, so this check
                // fires only once per match.
                if (composer.x && composer.F.i == composer.y) {
                    composer.y = -1
                    composer.x = false
                }
                // Closes the group opened by W(key) on both the true and false paths.
                composer.p(false)
            } else {
                composer.N()
            }
            unit
            }
            5 -> {
            val canvas = p1 as p0.p_2
            val layer = p2 as s0.b_2
            val lCtx = captured as H0.j0_2
            if (lCtx.p_3.I()) {
                lCtx.F = canvas
                lCtx.E = layer
                (H0.L_2.a(lCtx.p_3) as I0.C_2).snapshotObserver.a(lCtx, H0.e_2.i, captured2 as H0.h0_2)
                lCtx.I = false
            } else {
                lCtx.I = true
            }
            unit
            }
            6 -> {
            val composer = p1 as Composer
            p2 as Number
            // Cases 6, 7, 8, 17 and 24 to 26 skip no work themselves and pass a value derived
            // through W.b_2.B as the changed argument.
            AndroidCompositionLocals_androidKt.a(captured as I0.C_2, captured2 as e0.d_2, composer, W.b_2.B(1))
            unit
            }
            7 -> {
            val composer = p1 as Composer
            p2 as Number
            c4.A_2.g(captured as I2.a_2, captured2 as Modifier, composer, W.b_2.B(1572865))
            unit
            }
            8 -> {
            val composer = p1 as Composer
            p2 as Number
            u2.y_2.l(captured as androidx.lifecycle.v_2, captured2 as p4.c_2<Any?, Any?>, composer, W.b_2.B(7))
            unit
            }
            9 -> {
            val composer = p1 as Composer
            // The body runs when the low two bits of p2 are not 2 or when x() is false; for
            // example, p2 = 2 with x() true skips straight to N.
            if ((p2 as Number).toInt() and 3 != 2 || !(composer as W.o_2).x()) {
                val bg = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a(modifierCompanion, T.L_2.c, T.L_2.d), captured as z.a0_2)
                val measurePolicy = z.e0_2.a(z.k_2.e, i0.c_2.o, composer, 54)
                val composerImpl = composer as W.o_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = i0.a_2.c(composer, bg)
                val nodeFactory = H0.j.b
                // Node setup order: X begins the node, then l creates it through the factory when
                // O is true or h0 reuses it otherwise, then the measure policy, local map, hash
                // and modifier are set before the children run.
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.h0()
                }
                W.b_2.y(composer, measurePolicy, H0.j.f)
                W.b_2.y(composer, localMap, H0.j.e)
                val setHash = H0.j.g
                // The hash is written only while O is true or when the value returned by H()
                // differs from it, which avoids rewriting an unchanged value.
                if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                    I0.U_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                }
                W.b_2.y(composer, materialized, H0.j.d)
                (captured2 as Function3<Any?, Any?, Any?, Any?>).invoke(z.h0_2.a, composer, 6)
                composerImpl.p(true)
            } else {
                (composer as W.o_2).N()
            }
            unit
            }
            10 -> {
            val composer = p1 as Composer
            if ((p2 as Number).toInt() and 3 != 2 || !(composer as W.o_2).x()) {
                (a1_2.a).a((captured as Q1_2).b(), (captured as Q1_2).a(), captured2 as f1_2, androidx.compose.foundation.layout.b_2.i(modifierCompanion, P1_2.f), composer, 27648)
            } else {
                (composer as W.o_2).N()
            }
            unit
            }
            11 -> {
            val composer = p1 as Composer
            if ((p2 as Number).toInt() and 3 != 2 || !(composer as W.o_2).x()) {
                C2_2.c((captured as w2_2).b, V.t_2.e, captured2 as e0.d_2, composer, 48)
            } else {
                (composer as W.o_2).N()
            }
            unit
            }
            12 -> {
            val composer = p1 as Composer
            if ((p2 as Number).toInt() and 3 != 2 || !(composer as W.o_2).x()) {
                y5_2.a((captured as l6).j, captured2 as e0.d_2, composer, 0)
            } else {
                (composer as W.o_2).N()
            }
            unit
            }
            13 -> {
            val composer = p1 as Composer
            if ((p2 as Number).toInt() and 3 != 2 || !(composer as W.o_2).x()) {
                (captured as e0.d_2).invoke(captured2 as s5_2, composer, 6)
            } else {
                (composer as W.o_2).N()
            }
            unit
            }
            14 -> {
            val composer = p1 as Composer
            if ((p2 as Number).toInt() and 3 != 2 || !(composer as W.o_2).x()) {
                val measurePolicy = z.e0_2.a(z.k_2.a, i0.c_2.n, composer, 0)
                val composerImpl = composer as W.o_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = i0.a_2.c(composer, modifierCompanion)
                val nodeFactory = H0.j.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.h0()
                }
                W.b_2.y(composer, measurePolicy, H0.j.f)
                W.b_2.y(composer, localMap, H0.j.e)
                val setHash = H0.j.g
                if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                    I0.U_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                }
                W.b_2.y(composer, materialized, H0.j.d)
                val width = V.G_2.k
                val height = V.G_2.j
                val itemModifier = androidx.compose.foundation.layout.c_2.o(modifierCompanion, width, height)
                val state = captured as T.o_2
                // The first e6.j call gets the index from e6.u(state) with position 0, and the
                // second gets state.b() with position 1, both sharing the same state and colors.
                val selectedIndex = e6.u(state)
                val colors = captured2 as D5_2
                e6.j(itemModifier, selectedIndex, state, 0, colors, composer, 3078)
                e6.q(androidx.compose.foundation.layout.c_2.o(modifierCompanion, e6.e, V.G_2.h), composer, 6)
                // A new modifier is built with the same width and height as the first call's.
                e6.j(androidx.compose.foundation.layout.c_2.o(modifierCompanion, width, height), state.b(), state, 1, colors, composer, 3078)
                composerImpl.p(true)
            } else {
                (composer as W.o_2).N()
            }
            unit
            }
            15 -> {
            val composer = p1 as Composer
            if ((p2 as Number).toInt() and 3 != 2 || !(composer as W.o_2).x()) {
                (w3_2.a).a(true, false, captured as x.j, null, captured2 as u5_2, e4.a(composer, V.F_2.g), 0.0f, 0.0f, composer, 100663734, 200)
            } else {
                (composer as W.o_2).N()
            }
            unit
            }
            16 -> {
            val composer = p1 as Composer
            if ((p2 as Number).toInt() and 3 != 2 || !(composer as W.o_2).x()) {
                (captured as T1.m_2).o.invoke(captured2 as S1.k_2, composer, 0)
            } else {
                (composer as W.o_2).N()
            }
            unit
            }
            17 -> {
            val composer = p1 as Composer
            p2 as Number
            u2.y_2.q(captured as g0.q_2, captured2 as List<*>, composer, W.b_2.B(1))
            unit
            }
            18 -> {
            val composer = p1 as Composer
            if ((p2 as Number).toInt() and 3 != 2 || !(composer as W.o_2).x()) {
                v2.q_2.d(captured as f0.f_2, captured2 as e0.d_2, composer, 0)
            } else {
                (composer as W.o_2).N()
            }
            unit
            }
            19 -> {
            val composer = p1 as Composer
            if ((p2 as Number).toInt() and 3 != 2 || !(composer as W.o_2).x()) {
                val entry = captured as S1.k_2
                val destination = entry.f as T1.h_2
                destination.n.g(captured2 as r.i_2, entry, composer, 0)
            } else {
                (composer as W.o_2).N()
            }
            unit
            }
            20 -> {
            val asReal = p1 as Number
            val maxVal = p2 as Number
            // Both values are written as floats, and the captured float holder receives the same
            // value as sl.j.
            val sl = (captured as U.s_2).a
            (sl.j as W.b0_2).j(asReal.toFloat())
            (sl.k as W.b0_2).j(maxVal.toFloat())
            (captured2 as kotlin.jvm.internal.v_2).e = asReal.toFloat()
            unit
            }
            21 -> {
            val prependHint = p1 as V1.m_2
            val appendHint = p2 as V1.m_2
            val hint = captured2 as P0_2?
            if (captured as V1.t_2 == V1.t_2.PREPEND) {
                prependHint.a = hint
                if (hint != null) {
                    prependHint.b.r(hint)
                }
            } else {
                appendHint.a = hint
                if (hint != null) {
                    appendHint.b.r(hint)
                }
            }
            unit
            }
            22 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            composer as W.o_2
            if (composer.K(changed and 1, changed and 3 != 2)) {
                val semantics = P0.m_2.b(modifierCompanion, false, j1.c_2.j)
                val owner = captured as j1.r_2
                val ownerChanged = composer.i(owner)
                var placedBlock = composer.H()
                // The placement block is rebuilt only when the owner changes or the slot is still
                // unset, so it stays stable across recompositions with the same owner.
                if (ownerChanged || placedBlock === empty) {
                    placedBlock = j1.i_2(owner, 1)
                    composer.e0(placedBlock)
                }
                val semantics1 = androidx.compose.ui.layout.a_2.e(semantics, placedBlock as p4.c_2<Any?, Any?>)
                // The value passed is 1.0f when the owner reports it can calculate its position,
                // and 0.0f otherwise.
                val alpha = v2.q_2.i(semantics1, if (owner.canCalculatePosition) 1.0f else 0.0f)
                // The decoration is read from the state holder on each composition, so a new value
                // takes effect on the next pass.
                val decor = (captured2 as W.X_2).value as p4.e_2<Any?, Any?, Any?>
                val measurePolicy = j1.e_2.c
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = i0.a_2.c(composer, alpha)
                val nodeFactory = H0.j.b
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                W.b_2.y(composer, measurePolicy, H0.j.f)
                W.b_2.y(composer, localMap, H0.j.e)
                val setHash = H0.j.g
                if (composer.O || composer.H() != compositeKeyHash) {
                    I0.U_2.t(compositeKeyHash, composer, compositeKeyHash, setHash)
                }
                W.b_2.y(composer, materialized, H0.j.d)
                decor.invoke(composer, 0)
                composer.p(true)
            } else {
                composer.N()
            }
            unit
            }
            23 -> {
            val kind = p1 as Number
            val node = p2 as P0.p_2
            // Nodes for which b(node.g) is true are ignored; otherwise the node is stored under
            // kind and l is notified with unit.
            if (!(captured as g1_2).b.b(node.g)) {
                val cache = captured2 as k0.c_2
                cache.h(kind.toInt(), node)
                cache.l.k(unit)
            }
            unit
            }
            24 -> {
            val composer = p1 as Composer
            p2 as Number
            app.sheet.O.a(captured as Modifier, captured2 as p4.c_2<Any?, Any?>, composer, W.b_2.B(1))
            unit
            }
            25 -> {
            val composer = p1 as Composer
            p2 as Number
            (captured as u.g_2).a(captured2 as u.b_2, composer, W.b_2.B(1))
            unit
            }
            26 -> {
            val composer = p1 as Composer
            p2 as Number
            u.n_2.a(captured as u.b_2, captured2 as e0.d_2, composer, W.b_2.B(385))
            unit
            }
            27 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            composer as W.o_2
            if (composer.K(changed and 1, changed and 3 != 2)) {
                val holder = captured2 as I.m_2
                val scope = captured as u.b_2
                // The holder and scope are wrapped into a keyed composable through e0.j.d and
                // passed to u.n_2.a, the same target case 26 calls directly with its captured
                // content.
                u.n_2.a(scope, e0.j.d(1156688164, E.n_2(9, holder, scope), composer), composer, 384)
            } else {
                composer.N()
            }
            unit
            }
            28 -> {
            val change = p1 as B0.u_2
            val offset = (p2 as o0.a_2).a
            u2.y_2.z(captured as C0.d_2, change)
            (captured2 as v.L_2).y?.k(v.r_2(offset))
            unit
            }
            else -> {
            val value = p1 as Number
            p2 as Number
            val state = captured as kotlin.jvm.internal.v_2
            // prev is read before the write, so the function receives only the difference from the
            // stored value.
            val prev = state.e
            // Example: with prev at 4 and value at 10, the function is given 6, and state.e becomes
            // its result plus 4.
            state.e = (captured2 as v.v0_2).a(value.toFloat() - prev) + prev
            unit
            }
        }
    }
}
