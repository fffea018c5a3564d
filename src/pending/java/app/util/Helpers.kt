/*
 * Gathers unrelated helpers behind one abstract class: Compose helpers that keep a built object
 * across calls unless an input differs, text span and unit conversions for Android Spannables,
 * 32-bit text ranges packed into one Long, pointer gesture handling that counts clicks and runs
 * drags, a backtracking parse loop, work cancellation that walks a dependency graph stored in the
 * work database, and assembly of the work manager and Room databases. The companion functions
 * share no state apart from the icon cache fields, which editIcon and plusIcon fill on their first
 * call. Every T or U call a helper makes on the composer is matched by one p(false) call before it
 * returns. The five abstract members and the variant switch in hashCode and toString are the only
 * per-instance behaviour.
 */
package app.util

import B0.F_2

import B3.k0_2

import D.K_2
import D.N_2
import D.v0_2

import I.p0_2
import I.x0_2

import I0.l1_2
import I0.n1_2

import S0.M_2

import W.Q0_2
import W.m0_2
import W.o0_2

import a2.E_2

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.LocaleList
import android.text.Layout
import android.text.Spannable
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.inputmethod.ExtractedText

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.X_2
import androidx.lifecycle.Z_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.e0_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.background.systemjob.SystemJobService

import com.apps.adrcotfas.goodtime.R
import com.apps.adrcotfas.goodtime.data.local.ProductivityDatabase

import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.suspendCancellableCoroutine

import p0.G_2

import app.util.C_2
import app.util.b_2
import app.util.c_2
import app.util.d_2
import app.util.e_2
import app.util.g_2
import app.util.o_2

/**
 * [variant] selects how [hashCode] and [toString] behave.
 */
abstract class Helpers(@JvmField val variant: Int) {

    /**
     * Subclasses supply this and the four members below; nothing in this class calls them, so how
     * the updates are made is up to each implementation.
     */
    abstract fun setNext(node: k1.g_2, next: k1.g_2?)

    abstract fun setThread(node: k1.g_2, thread: Thread?)

    /**
     * Takes an expected and a replacement value and reports the outcome as a Boolean, in the shape
     * of a compare-and-set over target.
     */
    abstract fun compareAndSetCallbacks(target: k1.h_2, expect: k1.d_2?, update: k1.d_2?): Boolean

    abstract fun compareAndSetValue(target: k1.h_2, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetNodes(target: k1.h_2, expect: k1.g_2?, update: k1.g_2?): Boolean

    /**
     * Variant 18 hashes the string from toString, so two instances that print the same also hash
     * the same. Every other variant keeps the identity hash from Any.
     */
    override fun hashCode(): Int = when (variant) {
        18 -> toString().hashCode()
        else -> super.hashCode()
    }

    /**
     * For variant 18 the name comes from z_2.a(javaClass).d(), and the !! turns a null result into
     * a NullPointerException. Other variants use the default class-name-and-hash form.
     */
    override fun toString(): String = when (variant) {
        18 -> kotlin.jvm.internal.z_2.a(javaClass).d()!!
        else -> super.toString()
    }

    companion object {
        @JvmField
        var firstCachedIcon: v0.f_2? = null

        @JvmField
        var secondCachedIcon: v0.f_2? = null

        /**
         * Holds the icon built by the first editIcon call, and later calls return it unchanged;
         * plusIconCache serves plusIcon in the same way.
         */
        @JvmField
        var editIconCache: v0.f_2? = null

        @JvmField
        var plusIconCache: v0.f_2? = null

        /**
         * Returns modifier chained with a graphics-layer element whose block reads the value
         * animated by s.h_2.a. The block is rebuilt only when that animated value object changes.
         */
        @JvmStatic
        fun hideModifier(modifier: Modifier, hide: Boolean, composer: Composer): Modifier {
            val composerImpl = composer as W.o_2
            composerImpl.T(-513125960)
            // The target is 1.0f when hide is true and 0.0f otherwise, labelled "hide"; 3072 and
            // 22 are passed through as given.
            val alpha: Q0_2 = s.h_2.a(if (hide) 1.0f else 0.0f, null, "hide", composerImpl, 3072, 22)
            val emptyModifier = i0.o_2.a
            composerImpl.T(503105945)
            // The stored block is reused unless g reports that alpha differs or the slot still
            // holds the W.k_2.a marker. In that case a new k0_2 over alpha is built and handed to
            // e0, so later calls find it.
            val changed = composerImpl.g(alpha)
            var block = composerImpl.H()
            if (changed || block === W.k_2.a) {
                block = k0_2(0, alpha)
                composerImpl.e0(block)
            }
            val layerBlock = block as p4.c_2
            // Closes the T call at 119. The p(false) below closes the T at 116, keeping the count
            // of opens and closes equal on every path.
            composerImpl.p(false)
            val result = modifier.c(androidx.compose.ui.graphics.a_2.a(emptyModifier, layerBlock))
            composerImpl.p(false)
            return result
        }

        @JvmStatic
        fun isPortrait(config: Configuration) = config.orientation == Configuration.ORIENTATION_PORTRAIT

        /**
         * Returns true only when every change in event.a has i equal to 2. An empty change list
         * yields true because the loop never runs.
         */
        @JvmStatic
        fun allItemsHaveStatusTwo(event: B0.m_2): Boolean {
            val changes = event.a as List<*>
            for (index in changes.indices) {
                if ((changes[index] as B0.u_2).i != 2) {
                    return false
                }
            }
            return true
        }

        /**
         * Tries parser branches from a work stack whose entries each hold a container, a parser
         * and an input position. It returns the first result whose operations all succeed and that
         * ends exactly at input.length. Every abandoned branch adds one rejection. When the stack
         * runs dry, the collected rejections become the message of a thrown U4.j.
         */
        @JvmStatic
        fun parseInput(parser: U4.p_2, input: String, initialContainer: U4.c_2): U4.c_2 {
            val rejections = ArrayList<U4.i_2>()
            val stack = c4.n_2.T(U4.k_2(initialContainer, parser, 0))

            tryNext@ while (true) {
                // Takes one entry out at the index c4.n_2.R gives, or null once the stack is
                // empty, which starts the failure path.
                val step = (if (stack.isEmpty()) null else stack.removeAt(c4.n_2.R(stack))) as U4.k_2?
                if (step == null) {
                    // Several rejections are sorted with the U4.l_2(0) comparator before joining.
                    // One rejection produces "Position N: text", where the text comes from
                    // invoking its b.
                    if (rejections.size > 1) {
                        c4.r_2.Z(rejections, U4.l_2(0))
                    }
                    val message: String
                    if (rejections.size == 1) {
                        message = "Position " + rejections[0].a + ": " +
                                ((rejections[0].b as p4.a_2).invoke() as String)
                    } else {
                        // Starts the builder at 33 characters per rejection, so two rejections
                        // start it at 66; the joined entries are separated by ", ".
                        val builder = StringBuilder(rejections.size * 33)
                        c4.m_2.m0(rejections, builder, ", ", U4.n_2.f, 56)
                        message = builder.toString()
                    }
                    throw U4.j(message)
                }

                // Each attempt begins from the container produced by step.a.c(), so the position
                // and result are local to this branch.
                val result = step.a.c() as U4.c_2
                val transformation = step.b
                val size = transformation.a.size
                var position = step.c
                var index = 0
                while (index < size) {
                    // An Int result is the new input position and moves on to the next operation.
                    // A U4.i_2 result is a rejection that drops this branch and resumes with the
                    // next stack entry. Anything else is treated as an error and throws
                    // IllegalStateException.
                    val output = (transformation.a[index] as U4.o_2).a(result, input, position)
                    if (output is Int) {
                        position = output
                        index++
                        continue
                    }
                    if (output !is U4.i_2) {
                        throw IllegalStateException("Unexpected parse result: $output")
                    }
                    rejections.add(output)
                    continue@tryNext
                }

                val children = transformation.b
                // A leaf branch succeeds only if it consumed all of the input. For input "ab"
                // ending at position 1, a U4.m_2.f rejection at position 1 is recorded instead.
                if (children.isEmpty()) {
                    if (position == input.length) {
                        return result
                    }
                    rejections.add(U4.i_2(position, U4.m_2.f))
                    continue@tryNext
                }

                // Children are added from the last to the first, each carrying this branch's
                // result and current position as its starting point.
                for (childIndex in children.size - 1 downTo 0) {
                    val child = children[childIndex] as U4.p_2
                    stack.add(U4.k_2(result, child, position))
                }
            }
        }

        /**
         * Returns f4.i_2.e when element's key equals key, and element itself otherwise.
         */
        @JvmStatic
        fun dropKey(element: f4.f_2, key: f4.g_2): f4.h_2 =
            if (element.key == key) f4.i_2.e else element

        /**
         * Factors that are NaN or at least 1 return color untouched. Otherwise the component read
         * by p0.r_2.d is multiplied by factor and written back through p0.r_2.b; for example, a
         * factor of 0.5 halves it.
         */
        @JvmStatic
        fun scale(factor: Float, color: Long): Long {
            if (factor.isNaN() || factor >= 1.0f) return color

            return p0.r_2.b(p0.r_2.d(color) * factor, color)
        }

        /**
         * Only Q4.b_2 receivers are handled. Any other Q4.A_2 raises IllegalStateException through
         * error("impossible").
         */
        @JvmStatic
        fun appendBlock(receiver: Q4.A_2, text: String, block: p4.c_2) {
            when (receiver) {
                is Q4.b_2 -> receiver.f(text, block)
                else -> error("impossible")
            }
        }

        /**
         * If context is f4.i_2.e, element is returned as is. Otherwise the two are combined by
         * context.s, with y3.k0_2(1) as the folding function.
         */
        @JvmStatic
        fun plus(element: f4.f_2, context: f4.h_2): f4.h_2 {
            if (context === f4.i_2.e) {
                return element
            }
            return context.s(element, y3.k0_2(1)) as f4.h_2
        }

        /**
         * Returns the W3.a_2 stored by an earlier call unless any input differs, and builds and
         * stores a new one otherwise. Bit 4 of defaults swaps shape for Y3.k_2.a. Bit 0x20 forces
         * the stroke thickness to 0.
         */
        @JvmStatic
        fun rememberBorder(
            color: V3.b_2,
            thickness: Float,
            shape: Y3.l_2?,
            strokeThickness: Float,
            composer: Composer,
            changed: Int,
            defaults: Int
        ): W3.a_2 {
            val strokeFill = V3.b_2.b
            val margins = V3.d_2.e
            val composerImpl = composer as W.o_2
            composerImpl.T(1758327728)
            val actualShape = if ((defaults and 4) != 0) Y3.k_2.a else shape
            val actualStrokeThickness = if ((defaults and 0x20) != 0) 0.0f else strokeThickness
            composerImpl.T(1896163382)
            val keysChanged = composerImpl.g(color) or composerImpl.g(actualShape)
            // Bits 0x70 of changed describe thickness. With changed 0, (0 xor 0x30) is 48, which
            // is above 32, so d compares it. With 0x20 it counts as changed without a comparison.
            // With 0x30 it counts as unchanged. Using or rather than || runs every comparison on
            // each call, in the same order.
            val invalid = ((((changed and 0x70) xor 0x30) > 32 && composerImpl.d(thickness)) || (changed and 0x30) == 32) or
                    keysChanged or composerImpl.g(margins) or composerImpl.g(strokeFill) or
                    composerImpl.d(actualStrokeThickness) or composerImpl.g(null)
            var value = composerImpl.H()
            // The margins and stroke fill are fixed values but are still compared, so the sequence
            // of comparison calls never varies between calls.
            if (invalid || value === W.k_2.a) {
                val created = W3.a_2(color, thickness, actualShape, margins, strokeFill, actualStrokeThickness, null)
                composerImpl.e0(created)
                value = created
            }
            val border = value as W3.a_2
            composerImpl.p(false)
            composerImpl.p(false)
            return border
        }

        /**
         * Follows the same reuse-or-build pattern as rememberBorder, producing a W3.c_2. Bit 0x20
         * of defaults drops shadow to null, and the stroke thickness is always 0f.
         */
        @JvmStatic
        fun rememberElevation(
            color: V3.b_2,
            shape: Y3.e_2,
            shadow: W3.b_2?,
            composer: Composer,
            defaults: Int
        ): W3.c_2 {
            val composerImpl = composer as W.o_2
            composerImpl.T(-925308198)
            val margins = V3.d_2.e
            val strokeFill = V3.b_2.b
            val strokeThickness = 0f
            val actualShadow = if ((defaults and 0x20) != 0) null else shadow
            composerImpl.T(-1917653474)
            // No changed bits are consulted here, so every input is compared through g or d on
            // each call.
            val invalid = composerImpl.g(color) or composerImpl.g(shape) or composerImpl.g(margins) or
                    composerImpl.g(strokeFill) or composerImpl.d(strokeThickness) or composerImpl.g(actualShadow)
            var value = composerImpl.H()
            if (invalid || value === W.k_2.a) {
                val created = W3.c_2(color, shape, margins, strokeFill, strokeThickness, actualShadow)
                composerImpl.e0(created)
                value = created
            }
            val elevation = value as W3.c_2
            composerImpl.p(false)
            composerImpl.p(false)
            return elevation
        }

        /**
         * Reuses or rebuilds a W3.f_2 text style. Bit 4 of defaults replaces fontSize with
         * a.a_2.d0(12.0f, 4294967296L). Padding is used only when bit 0x80 is clear, and V3.d_2.e
         * is used otherwise. The truncation mode is always END and the typeface is always
         * Typeface.DEFAULT.
         */
        @JvmStatic
        fun rememberTextStyle(
            color: Long,
            fontSize: Long,
            textAlignment: Layout.Alignment,
            lineHeight: f1.o_2?,
            lineCount: Int,
            padding: V3.d_2,
            margins: V3.d_2,
            background: W3.c_2?,
            sizeConstraint: W3.d_2?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ): W3.f_2 {
            var actualFontSize = fontSize
            val truncateAt = TextUtils.TruncateAt.END
            val typeface = Typeface.DEFAULT
            val composerImpl = composer as W.o_2
            composerImpl.T(-804941713)
            if ((defaults and 4) != 0) {
                actualFontSize = a.a_2.d0(12.0f, 4294967296L)
            }
            var actualPadding = V3.d_2.e
            if ((defaults and 0x80) == 0) {
                actualPadding = padding
            }
            composerImpl.T(2096173579)
            // Three bit fields of changed steer the comparisons. For textAlignment, changed 0x800
            // gives (0x800 xor 0xc00) of 1024, which is not above 2048, while (0x800 and 0xc00)
            // equals 2048, so it counts as changed without a g call. Changed 0 forces the g call.
            // The same scheme applies at 0x6000 for lineHeight and 0x30000 for lineCount.
            val invalid = composerImpl.f(color) or composerImpl.g(typeface) or composerImpl.f(actualFontSize) or
                    ((((changed and 0x1c00) xor 0xc00) > 2048 && composerImpl.g(textAlignment)) || (changed and 0xc00) == 2048) or
                    ((((changed and 0xe000) xor 0x6000) > 16384 && composerImpl.g(lineHeight)) || (changed and 0x6000) == 16384) or
                    ((((changed and 0x70000) xor 0x30000) > 131072 && composerImpl.e(lineCount)) || (changed and 0x30000) == 131072) or
                    composerImpl.g(truncateAt) or composerImpl.g(actualPadding) or
                    composerImpl.g(margins) or composerImpl.g(background) or composerImpl.g(sizeConstraint)
            var value = composerImpl.H()
            if (invalid || value === W.k_2.a) {
                // The packed color is converted with G_2.z once, at build time, and the Int is
                // stored in the style.
                val colorInt = G_2.z(color)
                val sizeType = f1.o_2.b(actualFontSize)
                // Only sp and em sizes carry a usable value; anything else falls back to 12.
                val fontSizeValue = if (f1.p_2.a(sizeType, 4294967296L)) {
                    f1.o_2.c(actualFontSize)
                } else if (f1.p_2.a(sizeType, 8589934592L)) {
                    f1.o_2.c(actualFontSize)
                } else {
                    12.0f
                }
                // A null lineHeight stays null. Otherwise its packed value a_3 follows the same
                // two-type rule as the font size, with 12.0f as the fallback.
                val lineHeightValue: Float?
                if (lineHeight != null) {
                    val packed = lineHeight.a_3
                    val lineHeightType = f1.o_2.b(packed)
                    lineHeightValue = if (f1.p_2.a(lineHeightType, 4294967296L)) {
                        f1.o_2.c(packed)
                    } else if (f1.p_2.a(lineHeightType, 8589934592L)) {
                        f1.o_2.c(packed)
                    } else {
                        12.0f
                    }
                } else {
                    lineHeightValue = null
                }
                val created = W3.f_2(
                    colorInt,
                    typeface,
                    fontSizeValue,
                    textAlignment,
                    lineHeightValue,
                    lineCount,
                    truncateAt,
                    actualPadding,
                    margins,
                    background,
                    sizeConstraint
                )
                composerImpl.e0(created)
                value = created
            }
            val builder = value as W3.f_2
            composerImpl.p(false)
            composerImpl.p(false)
            return builder
        }

        /**
         * Converts a packed unit value into a float scaled by fontSize, and returns NaN for any
         * type other than the two handled here.
         */
        @JvmStatic
        fun convertToPx(unit: Long, fontSize: Float, density: f1.c_2): Float {
            val type = f1.o_2.b(unit)
            val factor: Float
            if (f1.p_2.a(type, 4294967296L)) {
                // Under the first type, a density.m() of 1.05 or less (or NaN) returns
                // density.a0(unit) directly. Above it, the factor is the unit value divided by the
                // value of density.j0(fontSize); 16 over 8 with fontSize 20 gives 40.
                if (!(density.m().toDouble() > 1.05)) {
                    return density.a0(unit)
                }
                val fontSizeUnit = density.j0(fontSize)
                factor = f1.o_2.c(unit) / f1.o_2.c(fontSizeUnit)
            } else {
                if (!f1.p_2.a(type, 8589934592L)) {
                    return Float.NaN
                }
                // Under the second type the stored value is itself the factor, so 1.5 with
                // fontSize 14 gives 21.
                factor = f1.o_2.c(unit)
            }
            return factor * fontSize
        }

        @JvmStatic
        fun applyColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
            // 16 marks an unspecified color.
            if (color != 16L) {
                spannable.setSpan(ForegroundColorSpan(G_2.z(color)), start, end, 33)
            }
        }

        /**
         * The first unit type becomes an AbsoluteSizeSpan in pixels, with the size rounded by
         * r4.a_2.b0 from density.a0(unit). The second becomes a RelativeSizeSpan of the raw value.
         * Any other type adds no span.
         */
        @JvmStatic
        fun applySizeSpan(spannable: Spannable, unit: Long, density: f1.c_2, start: Int, end: Int) {
            val type = f1.o_2.b(unit)
            if (f1.p_2.a(type, 4294967296L)) {
                spannable.setSpan(AbsoluteSizeSpan(r4.a_2.b0(density.a0(unit)), false), start, end, 33)
                return
            }
            if (f1.p_2.a(type, 8589934592L)) {
                spannable.setSpan(RelativeSizeSpan(f1.o_2.c(unit)), start, end, 33)
            }
        }

        /**
         * A null localeList adds nothing. Otherwise each entry's a is collected in order into a
         * platform LocaleList attached as a LocaleSpan; an empty entry list yields an empty
         * LocaleList.
         */
        @JvmStatic
        fun applyLocaleSpan(spannable: Spannable, localeList: Z0.b_2?, start: Int, end: Int) {
            if (localeList != null) {
                val locales = ArrayList<Locale>(c4.o_2.Y(localeList, 10))
                for (locale in localeList.e as List<Z0.a_2>) {
                    locales.add(locale.a)
                }
                val platformLocaleList = LocaleList(*locales.toTypedArray())
                spannable.setSpan(LocaleSpan(platformLocaleList), start, end, 33)
            }
        }

        /**
         * Always reports the whole text from offset 0, with partialStartOffset -1 and
         * partialEndOffset at the text length. The selection bounds come from M_2.e and M_2.d of
         * value.b. The single-line flag is set only when y4.l_2.B(text, '\n') is false.
         */
        @JvmStatic
        fun toExtractedText(value: X0.x_2): ExtractedText = ExtractedText().also {
            it.text = value.a.b
            it.startOffset = 0
            it.partialEndOffset = value.a.b.length
            it.partialStartOffset = -1
            it.selectionStart = M_2.e(value.b)
            it.selectionEnd = M_2.d(value.b)
            it.flags = if (y4.l_2.B(value.a.b, '\n')) 0 else ExtractedText.FLAG_SINGLE_LINE
        }

        /**
         * Integer average of every item's p plus layoutInfo.q. For p values 10, 15 and 20 with q
         * 4, the result is 45 / 3 + 4 = 19, and the fractions are truncated. An empty k list
         * throws ArithmeticException at the division.
         */
        @JvmStatic
        fun averageWithOffset(layoutInfo: B.w_2): Int {
            val items = layoutInfo.k as List<*>
            var averageSum = 0
            for (i in items.indices) {
                averageSum += (items[i] as B.x_2).p
            }
            val average = averageSum / items.size
            return average + layoutInfo.q
        }

        /**
         * Uses the display density and font scale from the context's resources. The third argument
         * is g1.b_2.a(fontScale) when that is non-null, and an f1.n_2 over the same scale
         * otherwise.
         */
        @JvmStatic
        fun createDensity(context: Context): f1.e_2 {
            val fontScale = context.resources.configuration.fontScale
            return f1.e_2(
                context.resources.displayMetrics.density,
                fontScale,
                g1.b_2.a(fontScale) ?: f1.n_2(fontScale)
            )
        }

        @JvmStatic
        fun provideLocalsContent(
            owner: S1.k_2,
            stateHolder: f0.f_2,
            content: e0.d_2,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as W.o_2
            composerImpl.V(-1579360880)
            // Bit 2 or 4 reports whether owner differs and 16 or 32 whether stateHolder differs.
            // If both are unchanged and changed carries 0x80 but not bit 1, the masked value is
            // 0x92 (146). Then, when x() is true, N() runs in place of the body.
            if ((((if (composerImpl.i(owner)) 4 else 2) or changed or (if (composerImpl.i(stateHolder)) 32 else 16)) and 0x93) == 146 &&
                composerImpl.x()
            ) {
                composerImpl.N()
            } else {
                // Supplies three values derived from owner to the content lambda, which is keyed
                // -52928304 and wraps stateHolder and content in a K_2.
                W.b_2.b(
                    arrayOf<m0_2>(
                        Q1.b_2.a.a(owner),
                        O1.j.a.a(owner),
                        AndroidCompositionLocals_androidKt.e.a(owner)
                    ),
                    e0.j.d(-52928304, K_2(18, stateHolder, content), composerImpl),
                    composerImpl,
                    56
                )
            }
            // When r() returns a scope, its d receives an I.M_2 built from the same arguments and
            // changed.
            val scope: o0_2? = composerImpl.r()
            if (scope != null) {
                scope.d = I.M_2(owner, stateHolder, content, changed, 6)
            }
        }

        @JvmStatic
        fun toColor(color: Long): V3.b_2 = V3.b_2(G_2.z(color))

        /**
         * Start occupies the high 32 bits and end the low 32, so (3, 7) packs to
         * 0x0000000300000007. Negative values are reported to Y0.a_2.a before packing, and end is
         * masked so its sign cannot spill into start.
         */
        @JvmStatic
        fun packRange(start: Int, end: Int): Long {
            if (start < 0 || end < 0) {
                Y0.a_2.a("start and end cannot be negative. [start: $start, end: $end]")
            }
            return (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
        }

        /**
         * Fetches the T1.a_2 model for the current store owner, gives it a weak reference to
         * stateHolder, and then runs stateHolder.d with the model's c and content. Because the
         * reference is weak, the model does not keep the holder reachable.
         */
        @JvmStatic
        fun bindViewModel(stateHolder: f0.f_2, content: e0.d_2, composer: Composer, changed: Int) {
            val composerImpl = composer as W.o_2
            composerImpl.V(1211832233)
            // Caller-supplied bits win. A field is computed from i only when its bits in changed
            // are zero: bits 6 for stateHolder and 0x30 for content.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.i(stateHolder)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                composerImpl.U(1729797275)
                // A missing store owner throws IllegalStateException before any model lookup.
                val storeOwner: e0_2 = Q1.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val hasDefaults = storeOwner is androidx.lifecycle.j
                val extras: H2.a_2 = if (hasDefaults) {
                    (storeOwner as androidx.lifecycle.j).d()
                } else {
                    P1.a_2.c
                }
                val modelClass = kotlin.jvm.internal.z_2.a(T1.a_2::class.java)
                composerImpl.U(1673618944)
                val provider: c0_2
                // An owner that is an androidx.lifecycle.j supplies its own factory and extras. In
                // the other branch hasDefaults is false, so both inner conditions always pick
                // R1.b_2.a and P1.a_2.c.
                if (hasDefaults) {
                    val store: d0_2 = storeOwner.f()
                    val factory: Z_2 = (storeOwner as androidx.lifecycle.j).c()
                    provider = c0_2(store, factory, extras)
                } else {
                    val factory: Z_2 = if (hasDefaults) {
                        (storeOwner as androidx.lifecycle.j).c()
                    } else {
                        R1.b_2.a
                    }
                    val defaultExtras: H2.a_2 = if (hasDefaults) {
                        (storeOwner as androidx.lifecycle.j).d()
                    } else {
                        P1.a_2.c
                    }
                    provider = c0_2(storeOwner.f(), factory, defaultExtras)
                }
                val className = modelClass.c()
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is built from the model's class name, so every call for T1.a_2 against
                // the same store addresses the same entry. A class with no name throws
                // IllegalArgumentException first.
                val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className
                val model: X_2 = (provider.f as D2.m_2).A(modelClass, key)
                composerImpl.p(false)
                composerImpl.p(false)
                val viewModel = model as T1.a_2
                viewModel.d = WeakReference(stateHolder)
                // Remaps the flags for the callee. For dirty 0x14, the shift gives 0x500, masked
                // to 0x100, plus 0x10 from bits 0x70, for 0x110.
                stateHolder.d(viewModel.c, content, composerImpl, ((dirty shl 6) and 0x380) or (dirty and 0x70))
            }
            val scope: o0_2? = composerImpl.r()
            if (scope != null) {
                scope.d = N_2(changed, 8, stateHolder, content)
            }
        }

        /**
         * Keeps reading events from scope.a(B0.n_2.Main) until every change in one event passes
         * B0.t_2.a, and returns that event. An event with no changes is returned at once.
         */
        @JvmStatic
        suspend fun awaitAllPointersUp(scope: B0.N_2): B0.m_2 {
            var event = scope.a(B0.n_2.Main) as B0.m_2
            while (true) {
                val changes = event.a as List<*>
                var allMatch = true
                for (i in changes.indices) {
                    if (!B0.t_2.a(changes[i] as B0.u_2)) {
                        allMatch = false
                        break
                    }
                }
                if (allMatch) {
                    return event
                }
                event = scope.a(B0.n_2.Main) as B0.m_2
            }
        }

        @JvmStatic
        suspend fun dispatchTransitions(
            scope: B0.N_2,
            observer: B.C_2,
            clickCounter: v0_2,
            down: B0.m_2
        ) {
            // Count consecutive clicks that land within the timeout and slop of the previous one.
            val previous = clickCounter.d as B0.u_2?
            val current = (down.a as List<*>)[0] as B0.u_2
            if (previous != null) {
                // A click counts as repeated only if it follows the previous one by less than
                // viewConfiguration.b() and lies closer than the slop. For previous.i equal to 2,
                // the slop is scaled by v.D_2.a. Otherwise the count restarts at 1, and current is
                // always stored for the next comparison.
                val timeDiff = current.b - previous.b
                val viewConfiguration = clickCounter.c as n1_2
                if (timeDiff < viewConfiguration.b()) {
                    val slop = if (previous.i == 2) viewConfiguration.d() * v.D_2.a else viewConfiguration.d()
                    if (o0.a_2.d(o0.a_2.g(previous.c, current.c)) < slop) {
                        clickCounter.b++
                    } else {
                        clickCounter.b = 1
                    }
                } else {
                    clickCounter.b = 1
                }
            } else {
                clickCounter.b = 1
            }
            clickCounter.d = current

            val first = (down.a as List<*>)[0] as B0.u_2
            val clicks = clickCounter.b
            val noAdjustment: l1_2 = M.q_2.d
            // One click selects M.q_2.d, two select M.q_2.e, and three or more select M.q_2.f. The
            // counter keeps growing past 3, but the choice stays M.q_2.f.
            val adjustment: l1_2 = if (clicks != 1) {
                if (clicks != 2) M.q_2.f else M.q_2.e
            } else {
                noAdjustment
            }
            val position = first.c
            val manager = observer.f as M.X_2
            val started: Boolean
            // The selection starts only when manager.i() holds, the text is non-empty and
            // manager.d?.d() is non-null. Otherwise the function returns without touching the
            // manager or the pointer changes.
            if (manager.i() && manager.k().a.b.length != 0 && manager.d?.d() != null) {
                val focusRequester = manager.l
                if (focusRequester != null) {
                    n0.p_2.b(focusRequester)
                }
                // Records the press position and resets t to -1 before f(true) and observer.p, so
                // the observer sees the new start state.
                manager.o = position
                manager.t = -1
                manager.f(true)
                observer.p(manager.k(), manager.o, true, adjustment)
                started = true
            } else {
                started = false
            }
            if (!started) {
                return
            }
            // The flag starts true only for multi-click adjustments and is handed to the drag
            // callback I.m_2. After a completed drag it decides whether changes passing B0.t_2.b
            // are consumed through a().
            val consumeChanges = kotlin.jvm.internal.u_2()
            consumeChanges.e = adjustment != noAdjustment
            val onDrag = I.m_2(observer, adjustment, consumeChanges, 6)
            val dragged = v.D_2.e(scope, first.a, onDrag) as Boolean
            if (dragged && consumeChanges.e) {
                val changes = scope.j.x.a as List<*>
                for (i in changes.indices) {
                    val change = changes[i] as B0.u_2
                    if (B0.t_2.b(change)) {
                        change.a()
                    }
                }
            }
        }

        /**
         * Fills exactly the same fields as toExtractedText: the full text, offset 0,
         * partialStartOffset -1, the selection from value.b, and the single-line flag.
         */
        @JvmStatic
        fun toExtractedTextCopy(value: X0.x_2): ExtractedText = ExtractedText().also {
            it.text = value.a.b
            it.startOffset = 0
            it.partialEndOffset = value.a.b.length
            it.partialStartOffset = -1
            it.selectionStart = M_2.e(value.b)
            it.selectionEnd = M_2.d(value.b)
            it.flags = if (y4.l_2.B(value.a.b, '\n')) 0 else ExtractedText.FLAG_SINGLE_LINE
        }

        /**
         * Acts on the first pointer of down. If v.D_2.b yields no change, or the change lies at
         * least a slop away from the press, it returns without calling observer. Otherwise
         * observer.c receives the position and a drag runs. A completed drag consumes matching
         * changes and calls observer.a, while an unfinished one calls onCancel.
         */
        @JvmStatic
        suspend fun awaitOrCancel(scope: B0.N_2, observer: x0_2, down: B0.m_2) {
            try {
                val first = c4.m_2.g0(down.a as List<*>) as B0.u_2
                val change = v.D_2.b(scope, first.a) as B0.u_2? ?: return
                val position = change.c
                val viewConfiguration: n1_2 = scope.h()
                val slop = if (first.i == 2) viewConfiguration.d() * v.D_2.a else viewConfiguration.d()
                if (!(o0.a_2.d(o0.a_2.g(first.c, position)) < slop)) {
                    return
                }
                observer.c(position)
                val dragged = v.D_2.e(scope, change.a, p0_2(observer, 1)) as Boolean
                if (dragged) {
                    val changes = scope.j.x.a as List<*>
                    for (i in changes.indices) {
                        val pointer = changes[i] as B0.u_2
                        if (B0.t_2.b(pointer)) {
                            pointer.a()
                        }
                    }
                    observer.a()
                } else {
                    observer.onCancel()
                }
            } catch (e: CancellationException) {
                observer.onCancel()
                throw e
            }
        }

        /**
         * An alpha of exactly 1.0f returns modifier unchanged, without adding a graphics layer.
         * Any other value passes alpha as the third argument of a_2.b.
         */
        @JvmStatic
        fun applyAlpha(modifier: Modifier, alpha: Float): Modifier {
            if (alpha == 1.0f) {
                return modifier
            }
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, null, true, 126971)
        }

        /**
         * Like appendBlock, this accepts only Q4.b_2. The receiver gets a fresh copy of blocks, so
         * changes it makes to the array do not reach the caller's array.
         */
        @JvmStatic
        fun appendBlocks(receiver: Q4.A_2, blocks: Array<p4.c_2>, block: p4.c_2) {
            when (receiver) {
                is Q4.b_2 -> receiver.s(Arrays.copyOf(blocks, blocks.size), block)
                else -> error("impossible")
            }
        }

        /**
         * Writes count question marks separated by commas: 3 gives "?,?,?", and 0 or a negative
         * count writes nothing.
         */
        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        /**
         * Must run in the coroutine whose context element under G4.z_2.f is scope itself, and
         * throws IllegalStateException otherwise.
         */
        @JvmStatic
        suspend fun awaitClose(scope: I4.s_2, block: p4.a_2) {
            if (coroutineContext[G4.z_2.f] !== scope) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            try {
                // Hands an F_2 wrapping the continuation to (scope as I4.r_2).l, then stays
                // suspended until that continuation is resumed or the coroutine is cancelled.
                suspendCancellableCoroutine<Unit> { continuation ->
                    (scope as I4.r_2).l(F_2(1, continuation))
                }
            } finally {
                // Runs block whether the wait ends normally, through cancellation or with an
                // exception.
                block.invoke()
            }
        }

        @JvmStatic
        fun cancelWork(workManagerImpl: o_2, workSpecId: String) {
            val workDatabase: WorkDatabase = workManagerImpl.g
            val workSpecDao = workDatabase.C()
            val dependencyDao = workDatabase.x()
            val pending = c4.n_2.T(workSpecId)
            // Mark the work and everything depending on it as cancelled, unless already finished.
            while (!pending.isEmpty()) {
                // Each pass takes one id from pending through c4.s_2.c0. The queue shrinks by that
                // id and grows by its dependents from dependencyDao.f.
                val id = c4.s_2.c0(pending) as String
                val state = workSpecDao.k(id)
                // Succeeded (2) and failed (3) work is left untouched. Dependents of every visited
                // id are still queued, so the whole dependency graph is walked.
                if (state != 2 && state != 3) {
                    val database: E_2 = workSpecDao.a_3 as WorkDatabase_Impl
                    database.b()
                    // The statement is bound with the id at index 1 and executed between
                    // database.c() and database.r(). database.v() is reached only if execution
                    // does not throw, and statement.d gets the statement back even on failure.
                    val statement: a2.N_2 = workSpecDao.e as D2.h_2
                    val sqliteStatement = statement.a()
                    sqliteStatement.P(id, 1)
                    try {
                        database.c()
                        try {
                            sqliteStatement.a()
                            database.v()
                        } finally {
                            database.r()
                        }
                    } finally {
                        statement.d(sqliteStatement)
                    }
                }
                pending.addAll(dependencyDao.f(id))
            }
            val processor: c_2 = workManagerImpl.j
            // Under the processor lock k, workSpecId is added to processor.i and the result of
            // processor.b becomes runner. c_2.d then runs outside the lock. Only the original id,
            // not its dependents, reaches the processor and each scheduler.
            val runner: C_2 = synchronized(processor.k) {
                u2.s_2.e().a(c_2.l, "Processor cancelling $workSpecId")
                processor.i.add(workSpecId)
                processor.b(workSpecId)
            }
            c_2.d(workSpecId, runner, 1)
            for (scheduler in workManagerImpl.i as List<e_2>) {
                scheduler.a(workSpecId)
            }
        }

        @JvmStatic
        fun appendChar(receiver: Q4.A_2, value: Char) {
            receiver.c(value.toString())
        }

        /**
         * Clamps both halves of a packed range into 0..length. For length 5, (2, 9) becomes (2, 5)
         * and (-1, 3) becomes (0, 3). A range already inside is returned as the same Long without
         * repacking.
         */
        @JvmStatic
        fun coerceRange(length: Int, range: Long): Long {
            val start = (range shr 32).toInt()
            var coercedStart = if (start < 0) 0 else start
            if (coercedStart > length) {
                coercedStart = length
            }
            val end = (range and 0xffffffffL).toInt()
            var coercedEnd = if (end >= 0) end else 0
            if (coercedEnd > length) {
                coercedEnd = length
            }
            return if (coercedStart == start && coercedEnd == end) {
                range
            } else {
                packRange(coercedStart, coercedEnd)
            }
        }

        /**
         * Builds the work database, trackers, processor and schedulers in that order, because each
         * later object takes the earlier ones, and wraps them all in o_2. The test-configuration
         * resource selects a builder with a null name and j set. Otherwise the named
         * "androidx.work.workdb" database is used, with i set from W2.i_2.
         */
        @JvmStatic
        fun createWorkManager(context: Context, configuration: u2.a_2): o_2 {
            val executorService: ExecutorService = configuration.c
            val workTaskExecutor = D2.i_2(executorService)
            val applicationContext = context.applicationContext
            val serialTaskExecutor = workTaskExecutor.e as E2.l_2
            val useTestConfiguration = context.resources.getBoolean(R.bool.workmanager_test_configuration)
            val clock: u2.h_2 = configuration.d
            val builder: a2.B_2
            if (useTestConfiguration) {
                builder = a2.B_2(applicationContext, null)
                builder.j = true
            } else {
                if (y4.l_2.K("androidx.work.workdb")) {
                    throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                }
                builder = a2.B_2(applicationContext, "androidx.work.workdb")
                builder.i = W2.i_2(applicationContext)
            }
            // The task executor and the y_2 callback over the clock are set before the builder.a
            // calls, which add their entries in this fixed order before b() builds the database.
            builder.g = serialTaskExecutor
            builder.e.add(a2.y_2(clock))
            builder.a(b_2.h)
            builder.a(d_2(applicationContext, 2, 3))
            builder.a(b_2.i)
            builder.a(b_2.j)
            builder.a(d_2(applicationContext, 5, 6))
            builder.a(b_2.k)
            builder.a(b_2.l)
            builder.a(b_2.m)
            builder.a(d_2(applicationContext))
            builder.a(d_2(applicationContext, 10, 11))
            builder.a(b_2.d)
            builder.a(b_2.e)
            builder.a(b_2.f)
            builder.a(b_2.g)
            builder.a(d_2(applicationContext, 21, 22))
            builder.q = false
            builder.r = true
            val database = builder.b() as WorkDatabase
            val trackers = B2.m_2(context.applicationContext, workTaskExecutor)
            val processor = c_2(context.applicationContext, configuration, workTaskExecutor, database)
            val jobScheduler = y2.c_2(context, database, configuration)
            E2.j.a(context, SystemJobService::class.java, true)
            u2.s_2.e().a(g_2.a, "Created SystemJobScheduler and enabled SystemJobService")
            // The system job scheduler is first in the list and the w2.c_2 scheduler second.
            // cancelWork visits them in this order.
            val schedulers = c4.n_2.S(
                jobScheduler,
                w2.c_2(
                    context,
                    configuration,
                    trackers,
                    processor,
                    D2.s_2(processor, workTaskExecutor),
                    workTaskExecutor
                )
            )
            return o_2(
                context.applicationContext,
                configuration, workTaskExecutor,
                database, schedulers, processor, trackers
            )
        }

        /**
         * Returns element when its key equals key, and null otherwise; it pairs with dropKey.
         */
        @JvmStatic
        fun elementForKey(element: f4.f_2, key: f4.g_2): f4.f_2? =
            if (element.key == key) element else null

        /**
         * Bold means fontWeight.a(W0.t_2.h) is at least 0, and italic means fontStyle is 1. Bold
         * and italic give 3, bold alone 1, italic alone 2, and neither 0.
         */
        @JvmStatic
        fun typefaceStyle(fontWeight: W0.t_2, fontStyle: Int): Int {
            val isBold = fontWeight.a(W0.t_2.h) >= 0
            val isItalic = fontStyle == 1
            if (isItalic && isBold) {
                return 3
            }
            if (isBold) {
                return 1
            }
            if (isItalic) {
                return 2
            }
            return 0
        }

        /**
         * Builds a 24 by 24 icon named "Edit" from two fill groups, added in order: first the
         * backgroundNodes with the first fill, then the path with the second. The result is stored
         * in editIconCache, so later calls skip all path construction.
         */
        @JvmStatic
        fun editIcon(): v0.f_2 {
            val cached = editIconCache
            if (cached != null) {
                return cached
            }
            val size = 24.0f
            val builder = v0.e_2("Edit", size, size, 24.0f, 24.0f, 0L, 0, false, 224)
            val backgroundFill = p0.M_2(G_2.d(4278190080L))
            val backgroundNodes = ArrayList<Any>(32)
            backgroundNodes.add(v0.n_2(0.0f, 0.0f))
            backgroundNodes.add(v0.t_2(24.0f))
            backgroundNodes.add(v0.z_2(24.0f))
            backgroundNodes.add(v0.t_2(-24.0f))
            backgroundNodes.add(v0.j.c)
            v0.e_2.a(builder, backgroundNodes, backgroundFill, 0.0f, 0.0f, 0.0f, 0, 4.0f)
            val iconFill = p0.M_2(G_2.d(4280491808L))
            val path = K2.c_2(4, false)
            path.q(19.4f, 7.34f)
            path.n(0.0f)
            path.o(16.66f, 4.6f)
            path.h(2.0f, 2.0f, false, false, 14.0f, 4.53f)
            path.p(-9.0f, 9.0f)
            path.i(2.0f, 2.0f, false, false, -0.57f, 1.21f)
            path.o(4.0f, 18.91f)
            path.i(1.0f, 1.0f, false, false, 0.29f, 0.8f)
            path.h(1.0f, 1.0f, false, false, 5.0f, 20.0f)
            path.n(0.09f)
            path.p(4.17f, -0.38f)
            path.i(2.0f, 2.0f, false, false, 1.21f, -0.57f)
            path.p(9.0f, -9.0f)
            path.h(1.92f, 1.92f, false, false, 19.4f, 7.34f)
            path.j()
            path.q(9.08f, 17.62f)
            path.p(-3.0f, 0.28f)
            path.p(0.27f, -3.0f)
            path.o(12.0f, 9.32f)
            path.p(2.7f, 2.7f)
            path.j()
            path.q(16.0f, 10.68f)
            path.o(13.32f, 8.0f)
            path.o(15.27f, 6.0f)
            path.o(18.0f, 8.73f)
            path.j()
            v0.e_2.a(builder, path.a, iconFill, 1.0f, 1.0f, 0.0f, 0, 4.0f)
            val icon = builder.b()
            editIconCache = icon
            return icon
        }

        /**
         * Same structure as editIcon under the name "Plus", with its own background nodes and
         * path, cached in plusIconCache.
         */
        @JvmStatic
        fun plusIcon(): v0.f_2 {
            val cached = plusIconCache
            if (cached != null) {
                return cached
            }
            val size = 24.0f
            val builder = v0.e_2("Plus", size, size, 24.0f, 24.0f, 0L, 0, false, 224)
            val backgroundFill = p0.M_2(G_2.d(4278190080L))
            val backgroundNodes = ArrayList<Any>(32)
            backgroundNodes.add(v0.n_2(24.0f, 24.0f))
            backgroundNodes.add(v0.u_2(-24.0f, -0.0f))
            backgroundNodes.add(v0.u_2(-0.0f, -24.0f))
            backgroundNodes.add(v0.u_2(24.0f, -0.0f))
            backgroundNodes.add(v0.j.c)
            v0.e_2.a(builder, backgroundNodes, backgroundFill, 0.0f, 0.0f, 0.0f, 0, 4.0f)
            val iconFill = p0.M_2(G_2.d(4280491808L))
            val path = K2.c_2(4, false)
            path.q(19.0f, 11.0f)
            path.m(13.0f)
            path.s(5.0f)
            path.i(1.0f, 1.0f, false, false, -2.0f, 0.0f)
            path.t(6.0f)
            path.m(5.0f)
            path.i(1.0f, 1.0f, false, false, 0.0f, 2.0f)
            path.n(6.0f)
            path.t(6.0f)
            path.i(1.0f, 1.0f, false, false, 2.0f, 0.0f)
            path.s(13.0f)
            path.n(6.0f)
            path.i(1.0f, 1.0f, false, false, 0.0f, -2.0f)
            path.j()
            v0.e_2.a(builder, path.a, iconFill, 1.0f, 1.0f, 0.0f, 0, 4.0f)
            val icon = builder.b()
            plusIconCache = icon
            return icon
        }

        /**
         * Keeps one C1.a_2 per view in the tag R.id.pooling_container_listener_holder_tag,
         * creating and storing it on first request. Every later call for the same view returns
         * that holder.
         */
        @JvmStatic
        fun getPoolingContainerListener(view: View): C1.a_2 {
            var listenerHolder = view.getTag(R.id.pooling_container_listener_holder_tag) as C1.a_2?
            if (listenerHolder == null) {
                listenerHolder = C1.a_2()
                view.setTag(R.id.pooling_container_listener_holder_tag, listenerHolder)
            }
            return listenerHolder
        }

        /**
         * Adds every entry of e3.b_2.a and sets t, q, r and s on the caller's builder before b()
         * builds it. The built value is cast to ProductivityDatabase, so a builder for another
         * type fails with ClassCastException.
         */
        @JvmStatic
        fun buildProductivityDatabase(builder: a2.B_2): ProductivityDatabase {
            builder.a(*e3.b_2.a)
            builder.t = n2.b_2()
            builder.q = false
            builder.r = true
            builder.s = true
            return builder.b() as ProductivityDatabase
        }
    }
}
