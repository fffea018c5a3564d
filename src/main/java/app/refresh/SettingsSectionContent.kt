/*
 * Supplies the icons drawn on the settings cards: one instance per kind, held in the companion, is
 * invoked by SettingsScreen with the current Composer. The composable body branches on kind: 0
 * tints a drawable with the theme's onSurfaceVariant, 1 draws a palette vector built once into the
 * shared paletteIcon cache, and any other kind shows the outlined notifications icon. invoke
 * forwards the Composer and changed flags unchanged.
 */
package app.refresh

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.apps.adrcotfas.goodtime.R

/**
 * kind picks the branch of body; every value other than 0 and 1 falls to the notifications icon,
 * so a new kind needs its own branch ahead of else.
 */
class SettingsSectionContent(@JvmField val kind: Int) : (Composer, Int) -> Unit {

    companion object {
        /**
         * Kind 0, the general settings card's icon in SettingsScreen.
         */
        @JvmField val focus = SettingsSectionContent(0)

        /**
         * Kind 1, the timer style card's icon, the only one using the cached vector.
         */
        @JvmField val timerStyle = SettingsSectionContent(1)

        /**
         * Kind 2, which has no branch of its own and reaches else.
         */
        @JvmField val notifications = SettingsSectionContent(2)

        /**
         * Shared by all instances and compositions; null until the first kind-1 run builds the
         * icon, after which every later run reuses it. It is a plain field rather than snapshot
         * state, so writing it triggers no recomposition.
         */
        private var paletteIcon: ImageVector? = null
    }

    // The body runs through its compiled form (Composer, changed flags): a class cannot implement
    // a composable function type.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)

    /**
     * Reads kind from the enclosing instance on each run, so one lambda serves all three companion
     * instances.
     */
    private val body: @Composable () -> Unit = {
        when (this.kind) {
            0 -> {
                val modifier = Modifier.size(24.dp)
                val color = MaterialTheme.colorScheme.onSurfaceVariant
                // SrcIn keeps the drawable's shape and paints it in the theme color, so the image
                // follows the active color scheme instead of its own colors.
                val colorFilter = ColorFilter.tint(color, BlendMode.SrcIn)
                Image(painterResource(R.drawable.ic_status_goodtime),
                        stringResource(R.string.stats_focus), modifier, colorFilter = colorFilter)
            }
            1 -> {
                // Same vertical padding as the else branch, so both vector icons get the same
                // spacing.
                val modifier = Modifier.padding(vertical = 12.dp)
                var icon = paletteIcon
                // Builds the palette icon once and caches it.
                if (icon == null) {
                    val size = 24.0f
                    // A 24 by 24 viewport at 24 dp maps one path unit to one dp.
                    val builder = ImageVector.Builder("ColorPalette", size.dp, size.dp, 24.0F, 24.0F)
                    val boundsFill = SolidColor(Color(4278190080L))
                    val boundsPath = ArrayList<PathNode>(32)
                    // Traces the whole viewport: from (0, 0) right 24, down 24, left 24, then
                    // Close returns to the origin.
                    boundsPath.add(PathNode.MoveTo(0.0F, 0.0F))
                    boundsPath.add(PathNode.RelativeHorizontalTo(24.0F))
                    boundsPath.add(PathNode.RelativeVerticalTo(24.0F))
                    boundsPath.add(PathNode.RelativeHorizontalTo(-24.0F))
                    // This same Close object is added to the bounds path and to the right, left
                    // and lower dot paths.
                    val close = PathNode.Close
                    boundsPath.add(close)
                    // Alpha 0 for fill and stroke: this rectangle paints nothing but spans the
                    // full viewport.
                    builder.addPath(boundsPath, fill = boundsFill, fillAlpha = 0.0F, strokeAlpha = 0.0F)
                    // All fills after the first use the same color value, each in its own
                    // SolidColor instance.
                    val paletteFill = SolidColor(Color(4280491808L))
                    // The first subpath begins at (19.54, 5.08), and the arcTo call just
                    // before close() ends at that same point.
                    val palettePath = PathBuilder().moveTo(19.54F, 5.08F)
                    palettePath.arcTo(10.61F, 10.61F, 0.0F, false, false, 11.91F, 2.0F)
                    // Zero-length segments such as this leave the outline unchanged.
                    palettePath.horizontalLineToRelative(0.0F)
                    // From (11.91, 2.0) the relative end is (11.86, 22.0), 20 units lower; with
                    // radius 10 that span is a diameter, so the arc is a half circle.
                    palettePath.arcToRelative(10.0F, 10.0F, 0.0F, false, false, -0.05F, 20.0F)
                    palettePath.horizontalLineToRelative(0.0F)
                    // Tracing the relative steps from (11.86, 22.0): this arc ends at (14.39,
                    // 20.11), the next at (13.82, 17.83), the small one at (14.19, 17.0), and the
                    // 1.65 line at (15.84, 17.0).
                    palettePath.arcToRelative(2.58F, 2.58F, 0.0F, false, false, 2.53F, -1.89F)
                    palettePath.arcToRelative(2.52F, 2.52F, 0.0F, false, false, -0.57F, -2.28F)
                    palettePath.arcToRelative(0.5F, 0.5F, 0.0F, false, true, 0.37F, -0.83F)
                    palettePath.horizontalLineToRelative(1.65F)
                    palettePath.arcTo(6.15F, 6.15F, 0.0F, false, false, 22.0F, 11.33F)
                    palettePath.arcTo(8.48F, 8.48F, 0.0F, false, false, 19.54F, 5.08F)
                    palettePath.close()
                    // The second subpath begins at (15.88, 15.0), and the arcTo call before
                    // close() returns to it.
                    palettePath.moveTo(15.88F, 15.0F)
                    // From (15.88, 15.0) the line reaches (14.23, 15.0); the relative steps then
                    // end at (12.36, 19.15), (12.48, 19.64), (11.89, 20.0) after the curve, and
                    // (4.07, 10.89).
                    palettePath.horizontalLineTo(14.23F)
                    palettePath.arcToRelative(2.49F, 2.49F, 0.0F, false, false, -1.87F, 4.15F)
                    palettePath.arcToRelative(0.49F, 0.49F, 0.0F, false, true, 0.12F, 0.49F)
                    palettePath.curveToRelative(-0.05F, 0.21F, -0.28F, 0.34F, -0.59F, 0.36F)
                    palettePath.arcToRelative(8.0F, 8.0F, 0.0F, false, true, -7.82F, -9.11F)
                    palettePath.arcTo(8.1F, 8.1F, 0.0F, false, true, 11.92F, 4.0F)
                    palettePath.horizontalLineTo(12.0F)
                    // From (12.0, 4.0) this relative arc ends at (18.1, 6.48), before the absolute
                    // arcs run through (20.0, 11.25) back to the start.
                    palettePath.arcToRelative(8.47F, 8.47F, 0.0F, false, true, 6.1F, 2.48F)
                    palettePath.arcTo(6.5F, 6.5F, 0.0F, false, true, 20.0F, 11.25F)
                    palettePath.arcTo(4.17F, 4.17F, 0.0F, false, true, 15.88F, 15.0F)
                    palettePath.close()
                    // Both subpaths go in as one path, so they share paletteFill and are filled
                    // together.
                    builder.addPath(palettePath.nodes, fill = paletteFill, fillAlpha = 1.0F, strokeAlpha = 1.0F)
                    val topDotFill = SolidColor(Color(4280491808L))
                    val topDotPath = ArrayList<PathNode>(32)
                    topDotPath.add(PathNode.MoveTo(12.0F, 6.5F))
                    // From (12, 6.5) the move lands at (10.5, 6.5); the two large arcs of radius
                    // 1.5 go 3 right to (13.5, 6.5) and back, a full circle centered on (12, 6.5).
                    topDotPath.add(PathNode.RelativeMoveTo(-1.5F, 0.0F))
                    topDotPath.add(PathNode.RelativeArcTo(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F))
                    topDotPath.add(PathNode.RelativeArcTo(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F))
                    builder.addPath(topDotPath, fill = topDotFill, fillAlpha = 1.0F, strokeAlpha = 1.0F)
                    val rightDotFill = SolidColor(Color(4280491808L))
                    val rightDotPath = ArrayList<PathNode>(32)
                    // The right, left and lower dots each start at a point, and their
                    // final ArcTo node names that same point before close.
                    rightDotPath.add(PathNode.MoveTo(15.25F, 7.2F))
                    // A large arc to (17.3, 7.75), then a small arc with the same sweep back to
                    // the start, together closing a round dot.
                    rightDotPath.add(PathNode.RelativeArcTo(1.5F, 1.5F, 0.0F, true, false, 2.05F, 0.55F))
                    rightDotPath.add(PathNode.ArcTo(1.5F, 1.5F, 0.0F, false, false, 15.25F, 7.2F))
                    rightDotPath.add(close)
                    builder.addPath(rightDotPath, fill = rightDotFill, fillAlpha = 1.0F, strokeAlpha = 1.0F)
                    val leftDotFill = SolidColor(Color(4280491808L))
                    val leftDotPath = ArrayList<PathNode>(32)
                    leftDotPath.add(PathNode.MoveTo(8.75F, 7.2F))
                    // Absolute endpoint (9.3, 9.25), then the small arc returns to (8.75, 7.2).
                    leftDotPath.add(PathNode.ArcTo(1.5F, 1.5F, 0.0F, true, false, 9.3F, 9.25F))
                    leftDotPath.add(PathNode.ArcTo(1.5F, 1.5F, 0.0F, false, false, 8.75F, 7.2F))
                    leftDotPath.add(close)
                    builder.addPath(leftDotPath, fill = leftDotFill, fillAlpha = 1.0F, strokeAlpha = 1.0F)
                    val lowerDotFill = SolidColor(Color(4280491808L))
                    val lowerDotPath = ArrayList<PathNode>(32)
                    lowerDotPath.add(PathNode.MoveTo(6.16F, 11.26F))
                    // Relative end (8.24, 11.66); the closing arc uses radius 1.49 rather than
                    // 1.5.
                    lowerDotPath.add(PathNode.RelativeArcTo(1.5F, 1.5F, 0.0F, true, false, 2.08F, 0.4F))
                    lowerDotPath.add(PathNode.ArcTo(1.49F, 1.49F, 0.0F, false, false, 6.16F, 11.26F))
                    lowerDotPath.add(close)
                    builder.addPath(lowerDotPath, fill = lowerDotFill, fillAlpha = 1.0F, strokeAlpha = 1.0F)
                    // The cache is written only after build() finishes, so a partly built icon
                    // is never stored.
                    icon = builder.build()
                    paletteIcon = icon
                }
                // Icon tints with the current content color by default, so the fixed fill colors
                // set above are drawn in that tint.
                Icon(icon, stringResource(R.string.settings_timer_style_title), modifier)
            }
            else -> {
                val modifier = Modifier.padding(vertical = 12.dp)
                // This icon comes from Icons.Outlined.Notifications on each run and is not cached here.
                Icon(Icons.Outlined.Notifications, stringResource(R.string.settings_notifications_title), modifier)
            }
        }
    }
}
