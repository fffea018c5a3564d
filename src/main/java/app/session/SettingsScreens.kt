/*
 * Two settings screens built from the item helpers, each taking SettingsViewModel from Koin's
 * global context through viewModel. The first shows the notification permission card from a stored
 * permission value and three cards whose icons come from SettingsSectionContent; answering the
 * permission prompt launches PermissionCoroutine in the view model's scope. The second collects
 * the stored timer style, previews a fixed timer text with it, and sends each control's change
 * through SettingsActions by action number.
 */
package app.session

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.breaks.SettingsKeys
import app.breaks.PermissionState
import app.breaks.TimerStyleData
import app.refresh.PermissionCoroutine
import app.refresh.SettingsActions
import app.refresh.SettingsSectionContent
import app.refresh.SettingsViewModel
import app.sheet.notificationPermissionCard
import com.apps.adrcotfas.goodtime.R
import components.itemCard
import components.itemSlider
import components.itemNumber
import components.itemScreen
import components.itemSwitch
import components.storedValue
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The settings (route SettingsDest): the notification permission card, and the way to the general
 * ([openGeneral]), timer style ([openTimerStyle]) and notification ([openNotifications]) settings.
 */
@Composable
fun SettingsScreen(back: () -> Unit, openGeneral: () -> Unit, openTimerStyle: () -> Unit, openNotifications: () -> Unit) {
    // viewModel keeps one instance per owner, so the Koin lookup runs only when none is stored
    // yet.
    val viewModel = viewModel { GlobalContext.get().get<SettingsViewModel>() }
    // The stored value is an enum ordinal, NOT_ASKED's by default; entries[permission] throws for
    // an index outside the enum.
    val permission = storedValue(viewModel.repository, SettingsKeys.permissionState, PermissionState.NOT_ASKED.ordinal)
    itemScreen(stringResource(R.string.settings_title), back) {
        notificationPermissionCard(PermissionState.entries[permission]) { granted ->
            viewModel.viewModelScope.launch(block = PermissionCoroutine(granted, viewModel))
        }
        // Each card's icon calls the shared companion instance with the current composer and
        // changed flags 0.
        itemCard(title = stringResource(R.string.settings_general), icon = { SettingsSectionContent.focus.invoke(currentComposer, 0) }, onClick = openGeneral)
        itemCard(title = stringResource(R.string.settings_timer_style_title), icon = { SettingsSectionContent.timerStyle.invoke(currentComposer, 0) }, onClick = openTimerStyle)
        itemCard(title = stringResource(R.string.settings_notifications_title), icon = { SettingsSectionContent.notifications.invoke(currentComposer, 0) }, onClick = openNotifications)
    }
}

/**
 * The timer style (route TimerStyleDest): a preview of the timer text, its size and weight, minutes
 * only, status and streak. The back button runs [back]; [openAltGoal] and [select] are not used.
 */
@Composable
fun TimerStyleScreen(openAltGoal: () -> Unit, select: () -> Unit, back: () -> Unit) {
    val viewModel = viewModel { GlobalContext.get().get<SettingsViewModel>() }
    // Until the store's first value arrives, the default TimerStyleData is shown.
    val style by viewModel.repository.timerStyle.collectAsStateWithLifecycle(TimerStyleData())
    itemScreen(stringResource(R.string.settings_timer_style_title), back) {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // With minutesOnly the text reads 25, otherwise 25:00; a stored size of 0 or below
            // falls back to DEFAULT_FONT_SIZE, so 0 previews at 60 sp.
            Text(
                if (style.minutesOnly) "25" else "25:00",
                fontSize = (if (style.fontSize > 0f) style.fontSize else DEFAULT_FONT_SIZE).sp,
                fontWeight = FontWeight(style.fontWeight),
            )
            if (style.showStatus) Text(stringResource(R.string.settings_preview_status), style = MaterialTheme.typography.bodyMedium)
            if (style.showStreak) Text(stringResource(R.string.settings_preview_streak), style = MaterialTheme.typography.bodyMedium)
        }
        val size = SettingsActions(viewModel, 23)
        // The stored size is truncated for the picker, so 14.7 shows as 14; each chosen number
        // goes to action 23 unchanged.
        itemNumber(stringResource(R.string.settings_font_size), style.fontSize.toInt(), 120, 0) { size.invoke(it) }
        val weight = SettingsActions(viewModel, 19)
        // Keyed by the stored weight, so a new stored value restarts it; drags change only this
        // value, and the finish callback sends its last value to action 19, one write per drag.
        val dragged = remember(style.fontWeight) { mutableIntStateOf(style.fontWeight) }
        itemSlider(Modifier, stringResource(R.string.settings_font_weight), style.fontWeight, null, 100, 900, 7,
            { dragged.intValue = it }, { weight.invoke(dragged.intValue) }, true, true)
        val minutesOnly = SettingsActions(viewModel, 20)
        // Each switch sends its new state to its own action: 20 here, 21 for status, 22 for
        // streak.
        itemSwitch(stringResource(R.string.settings_minutes_only), style.minutesOnly) { minutesOnly.invoke(it) }
        val status = SettingsActions(viewModel, 21)
        itemSwitch(stringResource(R.string.settings_show_status), style.showStatus) { status.invoke(it) }
        val streak = SettingsActions(viewModel, 22)
        itemSwitch(stringResource(R.string.settings_show_streak), style.showStreak) { streak.invoke(it) }
    }
}

/** The preview's font size in sp while the stored size is 0 (the timer's own default). */
private const val DEFAULT_FONT_SIZE = 60f
