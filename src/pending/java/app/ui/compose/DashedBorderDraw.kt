/*
 * Strokes a dashed border along the shape's outline, which is resolved for the current size and
 * layout direction. The dash and gap lengths pass through scope.u, as the border width does, and
 * feed a DashPathEffect that becomes part of one stroke style shared by every drawing branch. Each
 * outline case goes to its own draw call: one carrying a rect, one with an optional path that
 * falls back to rounded-rect fields, and one drawn straight from its path. Any other case throws.
 */
package app.ui.compose

import H.d_2
import H0.K_2
import android.graphics.DashPathEffect
import p0.M_2

/** Draws the content, then a dashed outline of the shape on top of it. */
class DashedBorderDraw(
    private val outlineResolver: d_2,
    private val borderWidth: Float,
    private val dashLength: Float,
    private val gapLength: Float,
    private val brush: M_2
) : (K_2) -> Unit {
    override fun invoke(scope: K_2) {
        val outline = outlineResolver.e(scope.e.d(), scope.getLayoutDirection(), scope)
        val strokeWidth = scope.u(borderWidth)
        val intervals = floatArrayOf(scope.u(dashLength), scope.u(gapLength))
        // DashPathEffect alternates on and off segments from the intervals array, starting at
        // phase 0, so each dash is followed by one gap.
        val pathEffect = p0.h_2(DashPathEffect(intervals, 0.0f))
        val strokeStyle: r0.e_2 = r0.h_2(strokeWidth, 0.0f, 1, 0, pathEffect, 10)
        scope.a()
        val alpha = 1.0f
        when (outline) {
            is p0.C_2 -> {
                val rect = outline.e
                // Packs two floats into one Long, with the first float's raw bits high and the
                // second's low; for example, 1.0f and 0.0f give 0x3F800000_00000000.
                val topLeft = (rect.a.toRawBits().toLong() shl 32) or (rect.b.toRawBits().toLong() and 0xffffffffL)
                scope.e(brush, topLeft, p0.G_2.t(rect), alpha, strokeStyle)
            }
            is p0.D_2 -> {
                val path = outline.f
                // Without a path, the rounded rect's fields are drawn directly; with a path, the
                // path is stroked instead.
                if (path == null) {
                    val roundRect = outline.e
                    val cornerRadius = Float.fromBits((roundRect.h shr 32).toInt())
                    val topLeft = (roundRect.a.toRawBits().toLong() shl 32) or
                        (roundRect.b.toRawBits().toLong() and 0xffffffffL)
                    val width = roundRect.b()
                    val height = roundRect.a()
                    val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    // The same corner value fills both halves of the packed radius.
                    val radius = (cornerRadius.toRawBits().toLong() shl 32) or
                        (cornerRadius.toRawBits().toLong() and 0xffffffffL)
                    scope.h(brush, topLeft, size, radius, alpha, strokeStyle)
                } else {
                    scope.h0(path, brush, alpha, strokeStyle, 3)
                }
            }
            is p0.B_2 -> scope.h0(outline.e, brush, alpha, strokeStyle, 3)
            else -> throw G4.v_2()
        }
    }
}
