package app.sheet

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.navigation.ScreenNavigator
import app.timer.ClockTime
import com.apps.adrcotfas.goodtime.R

/**
 * The bar under the timer: the frame's menu, a break from the budget ([count] minutes; it grows
 * while [isActive]), the label picker ([onPrimary], when there are labels to pick from) and the time
 * profile ([onSecondary], on a button that shows [time] as h:mm).
 */
@Composable
fun BottomControls(
    modifier: Modifier,
    selectedIndex: Int,
    showLabels: Boolean,
    time: ClockTime,
    count: Int,
    isActive: Boolean,
    onAction: () -> Unit,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    navigator: ScreenNavigator,
) {
    Row(modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = navigator.openMenu) {
            AppBarContent.MENU_ICON.invoke(currentComposer, 0)
        }
        Spacer(Modifier.weight(1f))
        if (count > 0 || isActive) {
            TextButton(onClick = onAction, enabled = !isActive && count > 0) {
                Text(stringResource(R.string.timer_take_break, count))
            }
        }
        if (showLabels && selectedIndex >= 0) {
            TextButton(onClick = onPrimary) { Text(stringResource(R.string.timer_change_label)) }
        }
        val profile = stringResource(R.string.timer_profile)
        TextButton(onClick = onSecondary, modifier = Modifier.semantics { contentDescription = profile }) {
            Text("%d:%02d".format(time.hours, time.minutes))
        }
    }
}
