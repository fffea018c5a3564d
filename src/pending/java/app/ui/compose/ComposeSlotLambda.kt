/*
 * Acts as a Compose content function that takes a Composer and an integer flags value, always
 * returns Unit, and uses mode to pick one of eight bodies. Modes 0 to 3, 6 and every other value
 * pass onClick straight to O3.l with a label or to O3.i with an icon. Modes 4 and 5 first store a
 * ComposeClickLambda wrapping onClick on the composer and reuse it on later calls. Mode 5 also
 * builds a row node around O3.g and O3.m. Every branch starts with the same early exit based on
 * the flags value.
 */
package app.ui.compose

import T.O3

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import controls.ControlLabels
import icons.ActionIcons

/** Button slot whose content and click handling are picked by [mode]. */
public class ComposeSlotLambda(
    @JvmField public val mode: Int,
    @JvmField public val onClick: () -> Unit
) : (Any?, Any?) -> Any? {
    /**
     * composerArg must be a Composer and changedFlags a Number, or the casts throw
     * ClassCastException. Each skip check and modes 4 and 5 also cast the composer to W.o_2.
     */
    public override fun invoke(composerArg: Any?, changedFlags: Any?): Any? {
        // Read once for all branches, but only modes 4 and 5 compare the stored value against it.
        val emptyMarker = W.k_2.a
        when (mode) {
            0 -> {
                val composer = composerArg as Composer
                // Only the low two bits of the flags matter. For flags 6, 6 and 3 is 2, so x() is
                // consulted; when it returns true, N() runs and nothing is emitted. For flags 1 or
                // 3 the check is passed over. Every branch repeats this test.
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as W.o_2
                    if (skipping.x()) {
                        skipping.N()
                        return Unit
                    }
                }
                val label = ButtonLabels.label
                O3.l(onClick, null, false, null, null, null, label, composer, 805306368, 510)
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as W.o_2
                    if (skipping.x()) {
                        skipping.N()
                        return Unit
                    }
                }
                // Same call shape as mode 0. Only the label differs, as it does again in mode 2.
                val label = ButtonLabels.alternateLabel
                O3.l(onClick, null, false, null, null, null, label, composer, 805306368, 510)
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as W.o_2
                    if (skipping.x()) {
                        skipping.N()
                        return Unit
                    }
                }
                val label = SecondaryButtonLabels.label
                O3.l(onClick, null, false, null, null, null, label, composer, 805306368, 510)
                return Unit
            }
            3 -> {
                val composer = composerArg as Composer
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as W.o_2
                    if (skipping.x()) {
                        skipping.N()
                        return Unit
                    }
                }
                val icon = ButtonIcons.icon
                // Icon variants go through O3.i with their own trailing integers, unlike the label
                // variants that use O3.l.
                O3.i(onClick, null, false, null, icon, composer, 196608, 30)
                return Unit
            }
            4 -> {
                val composer = composerArg as Composer
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as W.o_2
                    if (skipping.x()) {
                        skipping.N()
                        return Unit
                    }
                }
                val composerImpl = composer as W.o_2
                // This keyed section is closed by the p(false) after the cache read, so the cache
                // lookup sits inside it.
                composerImpl.T(-2087125905)
                val changed = composerImpl.g(onClick)
                var remembered = composerImpl.H()
                // The stored object is kept unless g(onClick) returns true or H() returns the
                // marker, as on first use. In that case a new ComposeClickLambda(1, onClick) is
                // built and saved with e0, so later calls hand O3.l the same wrapper instance.
                if (changed || remembered === emptyMarker) {
                    remembered = ComposeClickLambda(1, onClick)
                    composerImpl.e0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val rememberedClick = remembered as () -> Unit
                composerImpl.p(false)
                O3.l(rememberedClick, null, false, null, null, null, RememberedButtonLabels.label, composerImpl, 805306368, 510)
                return Unit
            }
            5 -> {
                val composer = composerArg as Composer
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as W.o_2
                    if (skipping.x()) {
                        skipping.N()
                        return Unit
                    }
                }
                val verticalAlignment = i0.c_2.o
                val arrangement = z.k_2.g(8f)
                val base = Modifier
                val rowPolicy = z.e0_2.a(arrangement, verticalAlignment, composer, 54)
                val composerImpl = composer as W.o_2
                // The key hash P is captured before X() so it can be compared with the stored
                // value after the node is opened.
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val materializedRow = i0.a_2.c(composer, base)
                val nodeFactory = H0.j.b
                // X() opens the row node that the final p(true) of this branch closes. The W.b_2.y
                // calls and the keyed section below must stay between them.
                composerImpl.X()
                // When O is true the node is created through l(nodeFactory); otherwise h0() is
                // called instead.
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.h0()
                }
                W.b_2.y(composer, rowPolicy, H0.j.f)
                W.b_2.y(composer, locals, H0.j.e)
                val setKeyHash = H0.j.g
                // The key hash is written only when O is true or the stored value differs from the
                // hash captured earlier.
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    I0.U_2.t(keyHash, composerImpl, keyHash, setKeyHash)
                }
                W.b_2.y(composer, materializedRow, H0.j.d)
                composerImpl.T(-21350030)
                val changed = composerImpl.g(onClick)
                var remembered = composerImpl.H()
                if (changed || remembered === emptyMarker) {
                    // Mode 5 builds ComposeClickLambda kind 4 under its own key, while mode 4 uses
                    // kind 1, so each mode caches its wrapper separately.
                    remembered = ComposeClickLambda(4, onClick)
                    composerImpl.e0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val rememberedClick = remembered as () -> Unit
                composerImpl.p(false)
                val buttonLabel = ControlLabels.buttonLabel
                O3.g(rememberedClick, null, false, null, null, composer, 1572864)
                // Both O3.g and this O3.m call, with a modifier from c_2.f(base, 32f), run inside
                // the row node opened above.
                O3.m(c_2.f(base, 32f), 0.0f, 0L, composer, 6, 6)
                composerImpl.p(true)
                return Unit
            }
            6 -> {
                val composer = composerArg as Composer
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as W.o_2
                    if (skipping.x()) {
                        skipping.N()
                        return Unit
                    }
                }
                val icon = ActionIcons.primaryIcon
                // Mode 6 and the fallback branch differ only in which ActionIcons icon they pass.
                O3.i(onClick, null, false, null, icon, composer, 196608, 30)
                return Unit
            }
            else -> {
                // Any mode outside 0 to 6, for example 7 or -1, lands here and shows the secondary
                // icon.
                val composer = composerArg as Composer
                if (((changedFlags as Number).toInt() and 3) == 2) {
                    val skipping = composer as W.o_2
                    if (skipping.x()) {
                        skipping.N()
                        return Unit
                    }
                }
                val icon = ActionIcons.secondaryIcon
                O3.i(onClick, null, false, null, icon, composer, 196608, 30)
                return Unit
            }
        }
    }
}
