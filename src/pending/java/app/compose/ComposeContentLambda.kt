/*
 * Implements one Compose lambda type whose invoke runs one of five bodies chosen by kind. Each
 * body casts the four untyped arguments to the types it expects. Kind 0 forwards to
 * ArchivedItemCard, kind 2 forwards to J2_2.a, and kind 1 feeds a picker state into P1_2.k. Kind 3
 * calls e6.r twice for two fields bound to one h6 state, with e6.q between them. Any other kind
 * draws arg4's content with an alpha taken from a transition. Callbacks are cached in the
 * composer: each is rebuilt and stored with e0 only when a g or i check on its inputs returns true
 * or H returns the W.k_2.a sentinel.
 */
package app.compose

import T.C0_2
import T.D5_2
import T.J2_2
import T.P1_2
import T.Q1_2
import T.R5
import T.S5
import T.W0_2
import T.b4_2
import T.d4_2
import T.e6
import T.f1_2
import T.h6
import T.j1_2
import T.l6
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import s.E0_2

/** Composable content shared by several call sites; [kind] selects which one runs. */
class ComposeContentLambda(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    // The fifth argument is not used.
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        content: Function2<*, *, *>,
        unusedFlags: Int,
        kind: Int,
    ) : this(arg1, arg2, arg3, content, kind)

    /**
     * Kinds 1 and 3 and the default body test the low two bits of changed. Kinds 0 and 2 ignore
     * changed and pass fixed flags from W.b_2.B instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // These casts fix the argument meaning for kind 0: arg1 is a w4.j, arg2 a Modifier,
            // arg3 the DragController and arg4 a Function2. Passing any other type throws
            // ClassCastException when this runs.
            0 -> ArchivedItemCard(arg1 as w4.j, arg2 as Modifier, arg3 as DragController, arg4 as Function2<*, *, *>, composer, W.b_2.B(1))
            1 -> {
                // Only N() runs when the low two bits equal 2 and x() returns true. Any other bit
                // pattern, or x() returning false, runs the full body.
                if ((changed and 3) == 2 && (composer as W.o_2).x()) {
                    (composer as W.o_2).N()
                } else {
                    val pickerState = arg1 as Q1_2
                    val selection = pickerState.b()
                    // selection, displayed and mode are read from pickerState on every run of this
                    // body, not cached.
                    val displayed = (pickerState.d.getValue() as U.x_2).e
                    val mode = pickerState.a()
                    val composerImpl = composer as W.o_2
                    val firstChanged = composerImpl.g(pickerState)
                    var firstCallback = composerImpl.H()
                    val empty = W.k_2.a
                    // The callback from H() is reused unless g(pickerState) returned true or H()
                    // gave the sentinel. In either of those cases a new j1_2 is built and stored
                    // with e0.
                    if (firstChanged || firstCallback === empty) {
                        firstCallback = j1_2(pickerState, 1)
                        composerImpl.e0(firstCallback)
                    }
                    val onFirstChange = firstCallback as Function1<*, *>
                    // The second callback repeats the same g check on the same pickerState but has
                    // its own H() read and e0 store. The two callbacks are therefore cached
                    // separately, told apart only by j1_2 kinds 1 and 2.
                    val secondChanged = composerImpl.g(pickerState)
                    var secondCallback = composerImpl.H()
                    if (secondChanged || secondCallback === empty) {
                        secondCallback = j1_2(pickerState, 2)
                        composerImpl.e0(secondCallback)
                    }
                    val onSecondChange = secondCallback as Function1<*, *>
                    val selectable = pickerState.c.getValue() as b4_2
                    val colors = arg4 as W0_2
                    // The two cached callbacks are passed together with pickerState.a, arg2 as
                    // U.v_2, arg3 as f1_2 and arg4 as the W0_2 colors, with fixed flags 0.
                    P1_2.k(selection, displayed, mode, onFirstChange, onSecondChange, arg2 as U.v_2, pickerState.a, arg3 as f1_2, selectable, colors, composerImpl, 0)
                }
            }
            2 -> {
                // arg4 must be an e0.d_2. A different type throws ClassCastException before J2_2.a
                // is reached.
                val flags = W.b_2.B(385)
                val content = arg4 as e0.d_2
                J2_2.a(arg1 as C0_2, arg2 as d4_2, arg3 as l6, content, composer, flags)
            }
            3 -> {
                if ((changed and 3) == 2 && (composer as W.o_2).x()) {
                    (composer as W.o_2).N()
                } else {
                    val baseModifier = i0.o_2.a
                    val rowPolicy = z.e0_2.a(z.k_2.a, i0.c_2.n, composer, 0)
                    val composerImpl = composer as W.o_2
                    // compositeKey and localMap are captured before X() and applied only after the
                    // node branch below has run.
                    val compositeKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = i0.a_2.c(composer, baseModifier)
                    val nodeFactory = H0.j.b
                    // X() comes first. Then, depending on O, either l(nodeFactory) or h0() is
                    // called, and only after that are the policy, local map, key and modifier
                    // applied through y and t.
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    W.b_2.y(composer, rowPolicy, H0.j.f)
                    W.b_2.y(composer, localMap, H0.j.e)
                    val setCompositeKey = H0.j.g
                    // The composite key is applied only when O is true or H() holds a different
                    // value. An unchanged key is therefore not set again.
                    if (composerImpl.O || composerImpl.H() != compositeKey) {
                        I0.U_2.t(compositeKey, composerImpl, compositeKey, setCompositeKey)
                    }
                    // The materialized modifier is applied last, after the row policy, local map
                    // and composite key.
                    W.b_2.y(composer, materialized, H0.j.d)

                    // First text field
                    val firstField = arg1 as W.X_2
                    val firstFieldChanged = composerImpl.g(firstField)
                    val pickerState = arg2 as h6
                    // The Boolean or does not short-circuit, so both g(firstField) and
                    // i(pickerState) are evaluated on every run, even when the first already
                    // returned true.
                    val firstKeyChanged = firstFieldChanged or composerImpl.i(pickerState)
                    var firstOnKey = composerImpl.H()
                    val empty = W.k_2.a
                    if (firstKeyChanged || firstOnKey === empty) {
                        // R5 kinds 0 and 1 belong to the first field and kinds 2 and 3 to the
                        // second. S5 kinds 0 and 1 are the two fields' done callbacks.
                        firstOnKey = R5(pickerState, firstField, 0)
                        composerImpl.e0(firstOnKey)
                    }
                    // The first field's key-input modifier is built by a_2.a from the callback
                    // alone, whereas the second field's uses a_2.b on baseModifier.
                    val firstModifier = androidx.compose.ui.input.key.a_2.a(firstOnKey as Function1<*, *>)
                    val firstValue = firstField.getValue() as X0.x_2
                    val firstValueChanged = composerImpl.i(pickerState) or composerImpl.g(firstField)
                    var firstOnChange = composerImpl.H()
                    if (firstValueChanged || firstOnChange === empty) {
                        firstOnChange = R5(pickerState, firstField, 1)
                        composerImpl.e0(firstOnChange)
                    }
                    val onFirstChange = firstOnChange as Function1<*, *>
                    // The two fields' I.h0_2 options differ only in the first argument: 6 here and
                    // 7 for the second field.
                    val firstKeyboard = I.h0_2(6, 115)
                    val firstStateChanged = composerImpl.i(pickerState)
                    var firstOnDone = composerImpl.H()
                    if (firstStateChanged || firstOnDone === empty) {
                        firstOnDone = S5(pickerState, 0)
                        composerImpl.e0(firstOnDone)
                    }
                    val onFirstDone = firstOnDone as Function1<*, *>
                    val firstActions = I.g0_2(onFirstDone, 59)
                    val colors = arg3 as D5_2
                    // Both e6.r calls pass the same pickerState, colors and flags 24576. They
                    // differ in their per-field modifier, value, callbacks and options, and in the
                    // index: 0 here and 1 for the second field.
                    e6.r(firstModifier, firstValue, onFirstChange, pickerState, 0, firstKeyboard, firstActions, colors, composer, 24576)
                    // e6.q runs between the two fields with fixed flags 6. Its modifier is built
                    // by c_2.o from baseModifier, e6.e and V.F_2.a.
                    e6.q(androidx.compose.foundation.layout.c_2.o(baseModifier, e6.e, V.F_2.a), composer, 6)

                    // Second text field
                    val secondField = arg4 as W.X_2
                    // The second field's cached callbacks use the same test as the first field's
                    // but are stored apart, so a change in only one field rebuilds only that
                    // field's handlers.
                    val secondKeyChanged = composerImpl.g(secondField) or composerImpl.i(pickerState)
                    var secondOnKey = composerImpl.H()
                    if (secondKeyChanged || secondOnKey === empty) {
                        secondOnKey = R5(pickerState, secondField, 2)
                        composerImpl.e0(secondOnKey)
                    }
                    val secondModifier = androidx.compose.ui.input.key.a_2.b(baseModifier, secondOnKey as Function1<*, *>)
                    val secondValue = secondField.getValue() as X0.x_2
                    val secondValueChanged = composerImpl.i(pickerState) or composerImpl.g(secondField)
                    var secondOnChange = composerImpl.H()
                    if (secondValueChanged || secondOnChange === empty) {
                        secondOnChange = R5(pickerState, secondField, 3)
                        composerImpl.e0(secondOnChange)
                    }
                    val onSecondChange = secondOnChange as Function1<*, *>
                    val secondKeyboard = I.h0_2(7, 115)
                    val secondStateChanged = composerImpl.i(pickerState)
                    var secondOnDone = composerImpl.H()
                    if (secondStateChanged || secondOnDone === empty) {
                        secondOnDone = S5(pickerState, 1)
                        composerImpl.e0(secondOnDone)
                    }
                    val onSecondDone = secondOnDone as Function1<*, *>
                    e6.r(secondModifier, secondValue, onSecondChange, pickerState, 1, secondKeyboard, I.g0_2(onSecondDone, 59), colors, composer, 24576)
                    // p(true) follows both e6.r calls, so both fields and e6.q run between it and
                    // the earlier X().
                    composerImpl.p(true)
                }
            }
            else -> {
                // shouldCompose is false only when the low two bits equal 2. K takes it together
                // with bit 0 of changed, and its result decides whether the body runs or only N()
                // is called.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as W.o_2
                if (composerImpl.K(changed and 1, shouldCompose)) {
                    val converter = E0_2.a
                    val transition = arg1 as s.x0_2
                    val currentState = transition.a.e()
                    // Each T call is matched by a p(false) before the next step, keeping the T and
                    // p calls balanced.
                    composerImpl.T(-438678252)
                    val targetKey = arg3
                    // Each state maps to 1 when it equals arg3 and to 0 otherwise. For example,
                    // current A, target B and arg3 B give 0 and 1, while a transition already
                    // settled at B gives 1 and 1.
                    val currentAlpha = if (currentState == targetKey) 1.0f else 0.0f
                    composerImpl.p(false)
                    val targetState = transition.d.getValue()
                    composerImpl.T(-438678252)
                    val targetAlpha = if (targetState == targetKey) 1.0f else 0.0f
                    composerImpl.p(false)
                    transition.f()
                    composerImpl.T(438406499)
                    composerImpl.p(false)
                    // s.B0_2.c receives the transition, both endpoint values, arg2 as an s.B_2 and
                    // converter E0_2.a. Its result is what the layer block reads.
                    val alpha = s.B0_2.c(transition, currentAlpha, targetAlpha, arg2 as s.B_2, converter, composerImpl, 0)
                    val baseModifier = i0.o_2.a
                    val alphaChanged = composerImpl.g(alpha)
                    var layerBlock = composerImpl.H()
                    // U.U_2(alpha, 1) is rebuilt only when g(alpha) returns true or H() gives the
                    // sentinel. Otherwise the modifier below is built from the same cached block.
                    if (alphaChanged || layerBlock === W.k_2.a) {
                        layerBlock = U.U_2(alpha, 1)
                        composerImpl.e0(layerBlock)
                    }
                    val modifier = androidx.compose.ui.graphics.a_2.a(baseModifier, layerBlock as Function1<*, *>)
                    // The node sequence that follows matches kind 3's but uses a policy from
                    // z.o_2.d and the alpha modifier in place of baseModifier.
                    val boxPolicy = z.o_2.d(i0.c_2.e, false)
                    val compositeKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = i0.a_2.c(composerImpl, modifier)
                    val nodeFactory = H0.j.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    W.b_2.y(composerImpl, boxPolicy, H0.j.f)
                    W.b_2.y(composerImpl, localMap, H0.j.e)
                    val setCompositeKey = H0.j.g
                    if (composerImpl.O || composerImpl.H() != compositeKey) {
                        I0.U_2.t(compositeKey, composerImpl, compositeKey, setCompositeKey)
                    }
                    W.b_2.y(composerImpl, materialized, H0.j.d)
                    (arg4 as e0.d_2).invoke(targetKey, composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    // N() alone runs when K returns false.
                    composerImpl.N()
                }
            }
        }
    }
}
