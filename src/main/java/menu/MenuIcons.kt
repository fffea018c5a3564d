package menu

import androidx.compose.ui.graphics.vector.ImageVector

/** The menu icon AppBarContent builds once (null until then). */
object MenuIcons {
    @JvmField var menuIcon: ImageVector? = null
}
