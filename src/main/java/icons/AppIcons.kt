package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Label
import androidx.compose.ui.graphics.vector.ImageVector

/** The labels icon (a tag), and the settings and pie chart icons AppBarContent builds once (null until then). */
object AppIcons {
    @JvmField var settingsIcon: ImageVector? = null
    @JvmField var pieChartIcon: ImageVector? = null

    @JvmStatic
    fun labelsIcon(): ImageVector = Icons.AutoMirrored.Outlined.Label
}
