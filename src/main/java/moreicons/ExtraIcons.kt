package moreicons

import androidx.compose.ui.graphics.vector.ImageVector

/** The sync (backup) and heart (support) icons AppBarContent builds once (null until then). */
object ExtraIcons {
    @JvmField var syncIcon: ImageVector? = null
    @JvmField var heartIcon: ImageVector? = null
}
