package about

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/** The about icon: a circle with an "i". */
object AboutIcons {
    private val info: ImageVector by lazy {
        val path = PathBuilder().apply {
            moveTo(12f, 2f)
            arcTo(10f, 10f, 0f, true, true, 12f, 22f)
            arcTo(10f, 10f, 0f, true, true, 12f, 2f)
            close()
            // The "i": its dot and its stem are cut out of the disc.
            moveTo(11f, 7f)
            lineTo(13f, 7f)
            lineTo(13f, 9f)
            lineTo(11f, 9f)
            close()
            moveTo(11f, 11f)
            lineTo(13f, 11f)
            lineTo(13f, 17f)
            lineTo(11f, 17f)
            close()
        }
        ImageVector.Builder("Info", 24.dp, 24.dp, 24f, 24f)
            .addPath(path.nodes, fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd)
            .build()
    }

    @JvmStatic
    fun infoIcon(): ImageVector = info
}
