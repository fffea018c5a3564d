/*
 * Shows either a round checkbox above a short divider in the accent colour or, when showContent is
 * false, the fallback slot if one is given. The checked value and its change handler come from the
 * caller, so the panel holds no state of its own.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.SurfaceTheme
import app.ui.actions.ComposableSlot

class PanelContent(
    val showContent: Boolean,
    val fallback: ComposableSlot?,
    val theme: SurfaceTheme,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val enabled: Boolean,
) : ComposableSlot {

    @Composable
    override fun invoke() {
        // When showContent is false and there is no fallback, nothing is drawn.
        if (showContent) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Clipping the box to a circle trims anything the checkbox draws outside that
                // circle.
                Box(modifier = Modifier.clip(CircleShape)) {
                    // The checkbox reflects checked but can only be toggled when enabled is
                    // true.
                    Checkbox(
                        checked = checked,
                        onCheckedChange = onCheckedChange,
                        modifier = Modifier.padding(4.dp),
                        enabled = enabled,
                    )
                }
                // The 32 dp divider sits below the checkbox, 8 dp away and centred by the column.
                HorizontalDivider(modifier = Modifier.width(32.dp), color = theme.accentColor)
            }
        } else if (fallback != null) {
            fallback.invoke()
        }
    }
}
