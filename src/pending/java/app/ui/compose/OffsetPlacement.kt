package app.ui.compose

import F0.J_2
import F0.U_2
import F0.V_2

/** Places [placeable] shifted up and left by the given offsets. */
class OffsetPlacement(
    private val placeable: V_2,
    private val density: J_2,
    private val offsetX: Float,
    private val offsetY: Float
) : (U_2) -> Unit {
    override fun invoke(scope: U_2) {
        // Offsets are negated, so positive values move the content up and to the left.
        val x = -density.u(offsetX).toInt()
        val y = -density.u(offsetY).toInt()
        // Offsets are converted to pixels and truncated toward zero.
        U_2.g(scope, placeable, x, y)
    }
}
