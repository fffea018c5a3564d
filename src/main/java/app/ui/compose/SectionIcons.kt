package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Deselect
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.apps.adrcotfas.goodtime.R

/** The two buttons of ComposeSection's titled section (variant 0). */
object SectionIcons {
    val selectAll: @Composable RowScope.() -> Unit = { Icon(Icons.Filled.SelectAll, stringResource(R.string.settings_select_all)) }
    val selectNone: @Composable RowScope.() -> Unit = { Icon(Icons.Filled.Deselect, stringResource(R.string.settings_select_none)) }
}
