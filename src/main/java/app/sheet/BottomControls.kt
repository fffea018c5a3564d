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
 * The bar under the timer: the frame's menu, a break from the budget ([budgetMinutes] minutes; it grows
 * while [isActive]), the label picker ([onChangeLabel], when there are labels to pick from) and the time
 * profile ([onShowProfile], on a button that shows [time] as h:mm).
 */
@Composable
fun BottomControls(
    modifier: Modifier,
    selectedIndex: Int,
    showLabels: Boolean,
    time: ClockTime,
    budgetMinutes: Int,
    isActive: Boolean,
    onTakeBreak: () -> Unit,
    onChangeLabel: () -> Unit,
    onShowProfile: () -> Unit,
    navigator: ScreenNavigator,
) {
    Row(modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = navigator.openMenu) {
            AppBarContent.MENU_ICON.invoke(currentComposer, 0)
        }
        Spacer(Modifier.weight(1f))
        // The button shows while a budget is left or a break is active, and is pressed only when
        // not active and minutes remain. So budget 0 while active shows it disabled, and budget 0
        // while idle hides it.
        if (budgetMinutes > 0 || isActive) {
            TextButton(onClick = onTakeBreak, enabled = !isActive && budgetMinutes > 0) {
                Text(stringResource(R.string.timer_take_break, budgetMinutes))
            }
        }
        if (showLabels && selectedIndex >= 0) {
            TextButton(onClick = onChangeLabel) { Text(stringResource(R.string.timer_change_label)) }
        }
        // The label is read here because stringResource is composable and cannot run inside the
        // semantics block.
        val profile = stringResource(R.string.timer_profile)
        TextButton(onClick = onShowProfile, modifier = Modifier.semantics { contentDescription = profile }) {
            // Minutes are zero-padded and hours are not, e.g. 1 h 5 min gives "1:05".
            Text("%d:%02d".format(time.hours, time.minutes))
        }
    }
}
