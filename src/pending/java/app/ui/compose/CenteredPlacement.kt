package app.ui.compose

import F0.G_2
import F0.J_2
import f1.a_2

/** Layout block that measures the content and trims the given margins from each side. */
class CenteredPlacement(private val marginX: Float, private val marginY: Float) : (J_2, G_2, a_2) -> Any {
    override fun invoke(scope: J_2, measurable: G_2, constraints: a_2): Any {
        val placeable = measurable.b(constraints.a)
        // Both margins are removed from the size, so a 10 margin trims 20 from the width and from
        // the height.
        val width = placeable.e - scope.u(marginX * 2).toInt()
        val height = placeable.f - scope.u(2 * marginY).toInt()
        // The placement shifts content by the same margins, cancelling the left and top trim.
        return scope.w0(width, height, emptyMap(), OffsetPlacement(placeable, scope, marginX, marginY))
    }
}
