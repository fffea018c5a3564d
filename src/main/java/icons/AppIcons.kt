package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/** The labels icon, and the settings and pie chart icons AppBarContent builds once (null until then). */
object AppIcons {
    @JvmField var settingsIcon: ImageVector? = null
    @JvmField var pieChartIcon: ImageVector? = null

    private val labels: ImageVector by lazy {
        // A plain tag: a square body with a pointed right end and a hole.
        val tag = PathBuilder().apply {
            moveTo(3f, 6f)
            lineTo(15f, 6f)
            lineTo(21f, 12f)
            lineTo(15f, 18f)
            lineTo(3f, 18f)
            close()
            moveTo(15f, 10.5f)
            arcTo(1.5f, 1.5f, 0f, true, false, 15f, 13.5f)
            arcTo(1.5f, 1.5f, 0f, true, false, 15f, 10.5f)
            close()
        }
        ImageVector.Builder("Labels", 24.dp, 24.dp, 24f, 24f)
            .addPath(tag.nodes, fill = SolidColor(Color.Black), pathFillType = androidx.compose.ui.graphics.PathFillType.EvenOdd)
            .build()
    }

    @JvmStatic
    fun PainterIconLabels(): ImageVector = labels
}
