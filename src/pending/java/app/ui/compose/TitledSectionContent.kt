/*
 * Composes a titled section as a Compose content function returning Unit. Mode 0 emits the content
 * itself; every other mode wraps a new mode-0 instance with the same fields in a padded background
 * passed to a5_2.a. The mode-0 body opens a column node, draws the title with y5_2.b, runs
 * leadingContent, and lays out items through SectionItemsContent under z.D_2.b. After that it
 * either opens a row with two O3.l calls when collapsed is false, or runs emptyContent when it is
 * true. The confirm callback is a SelectionCallback kept on the composer and rebuilt only when g
 * reports a change or on first use.
 */
package app.ui.compose

import T.O3
import T.a5_2
import T.d4_2
import T.e4
import T.l6
import T.m6
import T.y5_2

import W.R0_2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import callbacks.SelectionCallback

/**
 * Mode 0 draws the section body: title, optional leading content, the item row and either the
 * two-button row or [emptyContent]. Any other mode wraps a mode-0 instance in a padded surface.
 */
class TitledSectionContent(
    @JvmField val title: String,
    @JvmField val leadingContent: ((Composer, Int) -> Unit)?,
    @JvmField val collapsed: Boolean,
    @JvmField val emptyContent: ((Composer, Int) -> Unit)?,
    @JvmField val items: List<*>,
    @JvmField val selection: g0.q_2<*>,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val onAction: () -> Unit,
    @JvmField val mode: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedFlags: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = composerArg as Composer
                // x() is only called when the low two bits of the flags equal 2, because &&
                // short-circuits. Both paths fall through to return Unit.
                if (((changedFlags as Number).toInt() and 3) == 2 && (composer as W.o_2).x()) {
                    (composer as W.o_2).N()
                } else {
                    val base = Modifier
                    val scrolledModifier = m4.a_2.i(base, m4.a_2.h(composer), true)
                    val edgePadding = 16f
                    // Applies 16dp at start, end and bottom and 24dp at the top, on top of the
                    // modifier from m4.a_2.i.
                    val columnModifier = scrolledModifier.padding(edgePadding.dp, 24.dp, edgePadding.dp, edgePadding.dp)
                    val columnPolicy = z.r_2.a(z.k_2.c, i0.c_2.q, composer, 0)
                    val composerImpl = composer as W.o_2
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val materializedColumn = i0.a_2.c(composer, columnModifier)
                    val nodeFactory = H0.j.b
                    // Opens the column node that the last p(true) in this branch closes. The row
                    // further down nests its own X()/p(true) pair inside it.
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    // The setters and nodeFactory are held in locals so the nested row node reuses
                    // them.
                    val setMeasurePolicy = H0.j.f
                    W.b_2.y(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = H0.j.e
                    W.b_2.y(composer, columnLocals, setLocals)
                    val setKeyHash = H0.j.g
                    if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                        I0.U_2.t(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = H0.j.d
                    W.b_2.y(composer, materializedColumn, setModifier)
                    val titleModifier = c_2.e(base, 1.0f).padding(start = edgePadding.dp, bottom = 20.dp)
                    val typographyLocal: R0_2 = m6.a
                    // The title style is field h of the value read through k(m6.a), cast to l6.
                    val titleStyle = ((composer as W.o_2).k(typographyLocal) as l6).h
                    y5_2.b(title, titleModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65532)
                    // This keyed section is opened and closed whether or not leadingContent is
                    // null; only the invoke inside depends on it.
                    composerImpl.T(-543994250)
                    val leading = leadingContent
                    if (leading != null) {
                        leading.invoke(composer, 0)
                    }
                    composerImpl.p(false)
                    val spacing = 8f
                    // The same 8dp spacing drives both the horizontal padding and the z.k_2.g
                    // arrangement. The items, selection, collapsed flag and onSelect reach the
                    // item content through a SectionItemsContent wrapped by e0.j.d.
                    z.D_2.b(
                        base.padding(horizontal = spacing.dp), z.k_2.g(spacing), null, null, 0, 0,
                        e0.j.d(322395167, SectionItemsContent(items, selection, collapsed, onSelect), composer),
                        composer, 1572918
                    )
                    z.c_2.a(composer, c_2.f(base, 32f))
                    // Each outcome opens a section with a different key: 317383412 for the button
                    // row, 318026755 when emptyContent is set, and 318073844 when it is null.
                    if (!collapsed) {
                        composerImpl.T(317383412)
                        val rowModifier = c_2.e(c_2.f(base, 40f), 1.0f)
                        val rowPolicy = z.e0_2.a(z.k_2.b, i0.c_2.n, composer, 6)
                        val rowKeyHash = composerImpl.P
                        val rowLocals = composerImpl.m()
                        val materializedRow = i0.a_2.c(composer, rowModifier)
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.h0()
                        }
                        W.b_2.y(composer, rowPolicy, setMeasurePolicy)
                        W.b_2.y(composer, rowLocals, setLocals)
                        if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                            I0.U_2.t(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                        }
                        W.b_2.y(composer, materializedRow, setModifier)
                        val dismissLabel = SectionDialogLabels.dismissLabel
                        // onAction is passed directly, uncached, unlike the confirm callback
                        // below.
                        O3.l(onAction, null, false, null, null, null, dismissLabel, composer, 805306368, 510)
                        composerImpl.T(433255402)
                        // A non-short-circuit `or` makes g run for both onSelect and selection on
                        // every call. With || the selection check would be skipped whenever
                        // onSelect alone reported a change.
                        val changed = composerImpl.g(onSelect) or composerImpl.g(selection)
                        var confirmAction = composerImpl.H()
                        if (changed || confirmAction === W.k_2.a) {
                            confirmAction = SelectionCallback(1, onSelect, selection)
                            composerImpl.e0(confirmAction)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onConfirm = confirmAction as () -> Unit
                        composerImpl.p(false)
                        O3.l(onConfirm, null, false, null, null, null, SectionDialogLabels.confirmLabel, composer, 805306368, 510)
                        // The p(true) closes the row node, and the following p(false) closes the
                        // section opened with key 317383412.
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else {
                        val empty = emptyContent
                        if (empty != null) {
                            composerImpl.T(318026755)
                            empty.invoke(composer, 0)
                            composerImpl.p(false)
                        } else {
                            composerImpl.T(318073844)
                            composerImpl.p(false)
                        }
                    }
                    // Closes the column node opened by X() at the start of this branch.
                    composerImpl.p(true)
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedFlags as Number).toInt() and 3) == 2 && (composer as W.o_2).x()) {
                    (composer as W.o_2).N()
                } else {
                    val shapesLocal: R0_2 = e4.a
                    val composerImpl = composer as W.o_2
                    // The surface shape and the background shape are both field e of the value
                    // read through k(e4.a), read separately.
                    val surfaceShape = (composerImpl.k(shapesLocal) as d4_2).e
                    val paddedModifier = Modifier.padding(horizontal = 16.dp)
                    val backgroundShape = (composerImpl.k(shapesLocal) as d4_2).e
                    // The background colour comes from field p of the value read through
                    // k(T.E0_2.a), cast to T.C0_2 and converted to ULong for Color.
                    val surfaceModifier = paddedModifier.background(
                        Color((composerImpl.k(T.E0_2.a) as T.C0_2).p.toULong()),
                        backgroundShape
                    )
                    // The inner content is a new instance with mode 0, so this wrapping happens
                    // only one level deep.
                    a5_2.a(
                        surfaceModifier, surfaceShape, 0L, 0L, 6f, 0.0f,
                        e0.j.d(
                            -1761137638,
                            TitledSectionContent(title, leadingContent, collapsed, emptyContent, items, selection, onSelect, onAction, 0),
                            composer
                        ),
                        composer, 12607488, 108
                    )
                }
                return Unit
            }
        }
    }
}
