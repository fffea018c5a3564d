package app.ui.compose

import T.O3
import T.a5_2
import T.d4_2
import T.e4
import T.l6
import T.m6
import T.n2_2
import T.y5_2
import W.R0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.common.CallbackLambda
import app.ui.common.ContentLambda
import java.time.DayOfWeek
import java.util.Locale

/**
 * Composable content shared by several call sites; [variant] 0 builds a labelled section with two
 * icon buttons, 1 wraps that section in a surface and any other value builds a row of weekday buttons.
 */
class ComposeSection(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val callback: Function<*>,
    private val last: Any?,
    private val variant: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val companion = i0.o_2.a
        when (variant) {
            0 -> {
                // The lowest two bits of changed equal 2 only when nothing changed, so the
                // composer may skip this call.
                if (changed and 3 == 2) {
                    val skipping = composer as W.o_2
                    if (skipping.x()) {
                        skipping.N()
                        return
                    }
                }
                val padding = 8f
                val modifier: Modifier = androidx.compose.foundation.layout.b_2.m(companion, padding, 24f, padding, padding)
                val alignment = i0.c_2.r
                val columnPolicy = z.r_2.a(z.k_2.c, alignment, composer, 48)
                val composerImpl = composer as W.o_2
                val columnKey = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier: Modifier = i0.a_2.c(composer, modifier)
                val constructor = H0.j.b
                // Node setup order is fixed: start the node, create or reuse it, then set the
                // measure policy, locals, composite key and modifier.
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                val setMeasurePolicy = H0.j.f
                W.b_2.y(composer, columnPolicy, setMeasurePolicy)
                val setLocals = H0.j.e
                W.b_2.y(composer, columnLocals, setLocals)
                val setCompositeKey = H0.j.g
                // The composite key is written only on insertion or when the stored key differs,
                // avoiding redundant updates.
                if (composerImpl.O || composerImpl.H() != columnKey) {
                    I0.U_2.t(columnKey, composerImpl, columnKey, setCompositeKey)
                }
                val setModifier = H0.j.d
                W.b_2.y(composer, columnModifier, setModifier)
                val labelModifier: Modifier = androidx.compose.foundation.layout.b_2.n(
                    androidx.compose.foundation.layout.c_2.e(companion, 1.0f), 16f, 0.0f, 0.0f, 20f, 6
                )
                val typographyLocal: R0_2 = m6.a
                val labelStyle = ((composer as W.o_2).k(typographyLocal) as l6).h
                y5_2.b(
                    first as String, labelModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
                    48, 0, 65532
                )
                (second as e0.d_2).invoke(composer, 0)
                val rowModifier: Modifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.f(companion, 40f), 1.0f
                )
                val rowPolicy = z.e0_2.a(z.k_2.a, i0.c_2.n, composer, 0)
                val rowKey = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowMaterialized: Modifier = i0.a_2.c(composer, rowModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                W.b_2.y(composer, rowPolicy, setMeasurePolicy)
                W.b_2.y(composer, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.H() != rowKey) {
                    I0.U_2.t(rowKey, composerImpl, rowKey, setCompositeKey)
                }
                W.b_2.y(composer, rowMaterialized, setModifier)
                (third as e0.d_2).invoke(composer, 0)
                // The constant weight 1 always passes this check.
                if (!(1.0f > 0.0)) {
                    A.a_2.a("invalid weight; must be greater than zero")
                }
                // The weighted spacer fills the remaining row width, pushing the two icon buttons
                // to the end.
                z.c_2.a(composer, LayoutWeightElement(1.0f, true))
                O3.l(callback as () -> Unit, null, false, null, null, null, SectionIcons.selectAll, composer, 805306368, 510)
                O3.l(last as () -> Unit, null, false, null, null, null, SectionIcons.selectNone, composer, 805306368, 510)
                // Closes the row first and then the column, in reverse of opening order.
                composerImpl.p(true)
                composerImpl.p(true)
            }
            1 -> {
                if (changed and 3 == 2) {
                    val skipping = composer as W.o_2
                    if (skipping.x()) {
                        skipping.N()
                        return
                    }
                }
                val shapesLocal: R0_2 = e4.a
                val composerImpl = composer as W.o_2
                val shape = (composerImpl.k(shapesLocal) as d4_2).e
                val modifier: Modifier = androidx.compose.foundation.layout.b_2.f(
                    androidx.compose.foundation.layout.b_2.o(companion, z.Q.Min)
                )
                val backgroundShape = (composerImpl.k(shapesLocal) as d4_2).e
                val backgroundModifier: Modifier = androidx.compose.foundation.a_2.a(
                    modifier, (composerImpl.k(T.E0_2.a) as T.C0_2).p, backgroundShape
                )
                val label = second as e0.d_2
                val content = third as e0.d_2
                val onSelectAllClick = callback as () -> Unit
                val onSelectNoneClick = last as () -> Unit
                a5_2.a(
                    backgroundModifier, shape, 0L, 0L, 6f, 0.0f,
                    e0.j.d(
                        1169260998,
                        ComposeSection(first as String, label, content, onSelectAllClick, onSelectNoneClick, 0),
                        composer
                    ),
                    composer, 12607488, 108
                )
            }
            else -> {
                if (changed and 3 == 2) {
                    val skipping = composer as W.o_2
                    if (skipping.x()) {
                        skipping.N()
                        return
                    }
                }
                val modifier: Modifier = androidx.compose.foundation.layout.b_2.n(
                    m4.a_2.i(androidx.compose.foundation.layout.c_2.e(companion, 1.0f), m4.a_2.h(composer), false),
                    0.0f, 8f, 0.0f, 0.0f, 13
                )
                val defaultArrangement = z.k_2.a
                val rowPolicy = z.e0_2.a(z.k_2.h(4f, i0.c_2.q), i0.c_2.o, composer, 54)
                val composerImpl = composer as W.o_2
                val rowKey = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier: Modifier = i0.a_2.c(composer, modifier)
                val constructor = H0.j.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                W.b_2.y(composer, rowPolicy, H0.j.f)
                W.b_2.y(composer, rowLocals, H0.j.e)
                val setCompositeKey = H0.j.g
                if (composerImpl.O || composerImpl.H() != rowKey) {
                    I0.U_2.t(rowKey, composerImpl, rowKey, setCompositeKey)
                }
                W.b_2.y(composer, rowModifier, H0.j.d)
                // Weekdays ordered so that the given first day comes first.
                val days = DayOfWeek.values()
                val startIndex = c4.l_2.g0(days, first as DayOfWeek)
                // Days from the start index onward come first, then the earlier days; a Sunday
                // start gives Sunday to Saturday.
                val ordered = c4.m_2.u0(c4.l_2.Z(startIndex, days), c4.l_2.l0(startIndex, days))
                composerImpl.T(-679068237)
                for (day in ordered as ArrayList<DayOfWeek>) {
                    composerImpl.T(-679064500)
                    // Selection is membership of the day in the given set.
                    val selected = (second as Set<*>).contains(day)
                    val baseColors = third as n2_2
                    val colors: n2_2
                    if (selected) {
                        val colorSchemeLocal: R0_2 = T.E0_2.a
                        // Selected days use the primary color at 30% alpha as the container and
                        // full primary as the content.
                        colors = n2_2.a(
                            baseColors,
                            p0.r_2.b(0.3f, (composerImpl.k(colorSchemeLocal) as T.C0_2).a),
                            (composerImpl.k(colorSchemeLocal) as T.C0_2).a,
                            0L,
                            12
                        )
                    } else {
                        val contentColor = baseColors.d
                        colors = n2_2.a(baseColors, baseColors.c, contentColor, 0L, 12)
                    }
                    composerImpl.p(false)
                    composerImpl.T(-679042895)
                    val onDayClick = callback as Function1<*, *>
                    // The click callback is recreated only when the handler or day changes, or
                    // nothing is cached yet.
                    val invalid = composerImpl.g(onDayClick) or composerImpl.g(day)
                    var cached = composerImpl.H()
                    if (invalid || cached == W.k_2.a) {
                        cached = CallbackLambda(13, onDayClick, day)
                        composerImpl.e0(cached)
                    }
                    val onClick = cached as () -> Unit
                    composerImpl.p(false)
                    O3.e(
                        onClick, null, false, null, colors,
                        e0.j.d(1070834993, ContentLambda(8, last as Locale, day), composer),
                        composer, 1572864
                    )
                }
                // Closes the group opened before the loop, then the row node.
                composerImpl.p(false)
                composerImpl.p(true)
            }
        }
    }
}
