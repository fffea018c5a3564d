package about

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** The about icon: a circle with an "i". */
object AboutIcons {
    @JvmStatic
    fun infoIcon(): ImageVector = Icons.Filled.Info
}
