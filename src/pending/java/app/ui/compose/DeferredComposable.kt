/*
 * Holds up to four untyped values and a variant code, then interprets the two invoke arguments by
 * that code. Variant 0, variant 2 and the fallback treat the first argument as a Composer and
 * forward the stored values, cast to their expected types, to a screen content function. The typed
 * constructor fixes variant 1, which handles a zoom gesture from a scale factor and a position.
 */
package app.ui.compose

import T.h6
import android.graphics.RectF
import androidx.compose.runtime.Composer
import app.data.Record
import app.settings.Preferences
import app.ui.detail.DetailPane
import app.ui.entry.EntryForm
import app.ui.info.InfoCard
import app.ui.scroll.ScrollDelta
import app.ui.zoom.PanState
import app.ui.zoom.ScrollCorrection
import app.ui.zoom.ZoomState

/** Two-argument callback shared by several call sites; [variant] selects which one runs. */
class DeferredComposable : (Any?, Any?) -> Unit {
    private val variant: Int
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?

    constructor(zoomState: ZoomState, panState: PanState, bounds: W.X_2<*>, scope: G4.C_2) {
        variant = 1
        first = zoomState
        second = panState
        third = bounds
        fourth = scope
    }

    /**
     * Fields keep the given order, and each variant casts them itself in invoke, so a wrong type
     * fails only when the object is invoked.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, marker: Int, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override fun invoke(value: Any?, other: Any?) {
        when (variant) {
            0 -> {
                val composer = value as Composer
                val changed = W.b_2.B(1)
                val onClick = third as () -> Unit
                val state = fourth as h6
                EntryForm.content(first as String, second as Function1<*, *>, onClick, state, composer, changed)
            }
            1 -> {
                // Scales the zoom state and launches a scroll that keeps the point under the gesture in place.
                val zoom = value as Float
                val centroidX = o0.a_2.e((other as o0.a_2).a)
                val panState = second as PanState
                val offset = panState.offset.i()
                val bounds = (third as W.X_2<*>).value as RectF
                val zoomState = first as ZoomState
                zoomState.zooming = true
                val scale = zoomState.scale
                // The scale before applyScale is kept because scale is read again afterwards to
                // measure the actual change.
                val previousScale = scale.i()
                zoomState.applyScale(scale.i() * zoom)
                val delta: ScrollDelta
                // If applyScale left the scale unchanged, no correction is needed, so the delta is
                // zero.
                if (scale.i() == previousScale) {
                    delta = ScrollDelta(0.0f)
                } else {
                    val anchor = offset + centroidX - bounds.left
                    // The point under the gesture moves by anchor times the scale ratio minus
                    // anchor; for example, offset 100, centroid 300 and bounds.left 50 give anchor
                    // 350, and scaling from 1 to 2 gives a shift of 350.
                    val shift = scale.i() / previousScale * anchor - anchor
                    delta = ScrollDelta(shift)
                }
                val correction = ScrollCorrection(panState, delta, null)
                G4.F_2.x(fourth as G4.C_2, null, null, correction, 3)
            }
            2 -> {
                val composer = value as Composer
                val changed = W.b_2.B(3073)
                val content = fourth as e0.d_2
                // first, second and third must all be Strings for this variant.
                InfoCard.content(first as String, second as String, third as String, content, composer, changed)
            }
            else -> {
                val composer = value as Composer
                val changed = W.b_2.B(1)
                val onFirst = third as () -> Unit
                val onSecond = fourth as () -> Unit
                DetailPane.content(first as Record, second as Preferences, onFirst, onSecond, composer, changed)
            }
        }
    }
}
