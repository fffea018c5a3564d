package app.util2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/** The unlock-premium icon: an open padlock. */
val unlockIcon: ImageVector by lazy {
    val body = PathBuilder().apply {
        moveTo(5f, 11f)
        lineTo(19f, 11f)
        lineTo(19f, 21f)
        lineTo(5f, 21f)
        close()
        // The keyhole.
        moveTo(11f, 14f)
        lineTo(13f, 14f)
        lineTo(13f, 18f)
        lineTo(11f, 18f)
        close()
    }
    // The shackle, open: it rises from the left side only.
    val shackle = PathBuilder().apply {
        moveTo(7f, 11f)
        lineTo(7f, 7f)
        arcTo(5f, 5f, 0f, false, true, 17f, 7f)
        lineTo(15f, 7f)
        arcTo(3f, 3f, 0f, false, false, 9f, 7f)
        lineTo(9f, 11f)
        close()
    }
    ImageVector.Builder("Unlock", 24.dp, 24.dp, 24f, 24f)
        .addPath(body.nodes, fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd)
        .addPath(shackle.nodes, fill = SolidColor(Color.Black))
        .build()
}
