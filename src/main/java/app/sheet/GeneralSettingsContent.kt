/*
 * Builds the general settings screen from the view model's UI state and the stored reminder, and
 * hands each row's change to an action object bound to the view model. Two effects run beside the
 * rows: one reruns the do-not-disturb access check whenever the lifecycle state changes, and the
 * other offers a snackbar leading to the exact-alarm setting while reminder days exist. The
 * workday-start and reminder-time dialogs are drawn after the screen while their flags in the UI
 * state are set, and each confirms through ScheduleTimeHandler with its picker's state.
 */
package app.sheet

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.currentStateAsState
import androidx.lifecycle.viewModelScope
import app.breaks.Reminder
import app.breaks.ThemePreference
import app.refresh.PolicyAccessCoroutine
import app.refresh.ScheduleTimeHandler
import app.refresh.ToggleReminderDayCoroutine
import app.refresh.SettingsAction
import app.refresh.SettingsActions
import app.refresh.SettingsViewModel
import app.torch.PolicyChecker
import app.navigation.AppNavHostBuilder
import app.navigation.snackbarActionHandler
import app.ui.compose.SnackbarAction
import app.ui.compose.SnackbarEvent
import app.ui.compose.SelectField
import com.apps.adrcotfas.goodtime.R
import components.itemCard
import components.itemScreen
import components.itemSelect
import components.itemSwitch
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.TextStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screens.reminderSection

/**
 * The general settings: workday start, first day of week, the reminder, theme, language,
 * auto-start versus insistent notification and do not disturb during work.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun generalSettingsContent(viewModel: SettingsViewModel, onBack: () -> Unit) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val settings = state.settings
    // Reminder() stands in until the repository's flow emits its first value, so the effects and
    // rows below first see the default reminder.
    val record by viewModel.repository.reminder.collectAsStateWithLifecycle(Reminder())
    val context = LocalContext.current
    // The first of the configuration's locales names the days of the week, both in the selector
    // and in its current value.
    val locale = LocalConfiguration.current.locales[0]
    val snackbarHostState = remember { SnackbarHostState() }
    // DayOfWeek.of throws for any value outside 1..7, so firstDayOfWeekIndex must stay in that
    // range.
    val firstDay = DayOfWeek.of(settings.firstDayOfWeekIndex)

    // Do not disturb: the switch asks for access first; PolicyAccessCoroutine finishes the round
    // trip when the user comes back to this screen.
    val policyChecker = remember { PolicyChecker(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager) }
    // Read once, on the first composition; after that only PolicyAccessCoroutine, which gets this
    // state, updates it.
    val accessGranted = remember { mutableStateOf(policyChecker.notificationManager.isNotificationPolicyAccessGranted) }
    // Shared by the do-not-disturb switch handler and PolicyAccessCoroutine, which both receive
    // this state and accessGranted.
    val enableRequested = remember { mutableStateOf(false) }
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateAsState()
    // Keyed by the lifecycle state, so every change (such as RESUMED after coming back from the
    // system's access screen) cancels the previous run and starts PolicyAccessCoroutine again on
    // this effect's scope.
    LaunchedEffect(lifecycleState.value) {
        @Suppress("UNCHECKED_CAST")
        (PolicyAccessCoroutine(policyChecker, viewModel, lifecycleState, accessGranted, enableRequested, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    // A reminder needs exact alarms; where they are not allowed, a snackbar leads to the setting.
    val exactAlarmMessage = stringResource(R.string.settings_exact_alarm)
    val allow = stringResource(R.string.settings_allow)
    // Keyed by whether any day is set, so the check runs on first composition and when days go
    // from none to some, not on every change to the day set.
    LaunchedEffect(record.days.isNotEmpty()) {
        // canScheduleExactAlarms exists only from API 31, and the short-circuit means it is called
        // only when days are set on such a device.
        if (record.days.isNotEmpty() && Build.VERSION.SDK_INT >= 31 &&
            !(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
        ) {
            snackbarActionHandler(snackbarHostState, SnackbarEvent(exactAlarmMessage, SnackbarAction(allow, ExactAlarmPermissionAction(context))))
        }
    }

    // The screen gets the same SnackbarHostState the exact-alarm effect posts to, so that snackbar
    // appears on this screen.
    itemScreen(stringResource(R.string.settings_general), onBack, snackbarHostState) {
        // The subtitle turns stored seconds into a time, e.g. 32400 gives "09:00";
        // LocalTime.ofSecondOfDay throws outside 0..86399.
        itemCard(
            title = stringResource(R.string.settings_workday_start),
            subtitle = LocalTime.ofSecondOfDay(settings.dayStartSeconds.toLong()).toString(),
            onClick = SettingsAction(viewModel, 3),
        )
        val dayNames = SettingsViewModel.firstDaysOfWeek.map { it.getDisplayName(TextStyle.FULL, locale) }
        itemSelect(stringResource(R.string.settings_first_day_of_week), null, {
            SelectField(MaterialTheme.typography.bodyMedium, firstDay.getDisplayName(TextStyle.FULL, locale), dayNames, {}) {
                // The index handed on is the name's position in firstDaysOfWeek, not a DayOfWeek
                // value.
                SettingsActions(viewModel, 1).invoke(dayNames.indexOf(it))
            }
        })
        // Day toggles run in viewModelScope, so they complete even if this screen leaves
        // composition.
        reminderSection(firstDay, record.days, record.secondOfDay, { day ->
            viewModel.viewModelScope.launch(block = ToggleReminderDayCoroutine(viewModel, day))
        }, SettingsAction(viewModel, 1))

        // themeNames[theme.ordinal] below needs this list in ThemePreference's declaration order,
        // one name per constant.
        val themeNames = listOf(
            stringResource(R.string.settings_theme_system),
            stringResource(R.string.settings_theme_light),
            stringResource(R.string.settings_theme_dark),
        )
        itemSelect(stringResource(R.string.settings_theme), null, {
            // A null theme counts as SYSTEM.
            val theme = state.uiSettings.theme ?: ThemePreference.SYSTEM
            SelectField(MaterialTheme.typography.bodyMedium, themeNames[theme.ordinal], themeNames, {}) {
                SettingsActions(viewModel, 2).invoke(themeNames.indexOf(it))
            }
        })
        // The app language settings screen exists only from API 33, so older devices get no
        // language row.
        if (Build.VERSION.SDK_INT >= 33) {
            itemCard(title = stringResource(R.string.settings_language), onClick = { appLanguage(context) })
        }

        val autoStart = SettingsActions(viewModel, 4)
        itemSwitch(stringResource(R.string.settings_auto_start_work), settings.autoStartWork) { autoStart.invoke(it) }
        val autoStartBreak = SettingsActions(viewModel, 5)
        itemSwitch(stringResource(R.string.settings_auto_start_break), settings.autoStartBreak) { autoStartBreak.invoke(it) }
        val insistent = SettingsActions(viewModel, 0)
        itemSwitch(stringResource(R.string.settings_insistent_notification), settings.insistentNotification) { insistent.invoke(it) }
        // The handler gets accessGranted and enableRequested, the same states
        // PolicyAccessCoroutine reads when the user returns.
        itemSwitch(stringResource(R.string.settings_do_not_disturb), state.uiSettings.doNotDisturb,
            onCheckedChange = { b -> AppNavHostBuilder(viewModel, context, accessGranted, enableRequested, 2).invoke(b) })
    }

    if (state.showWorkdayStartPicker) {
        val start = LocalTime.ofSecondOfDay(settings.dayStartSeconds.toLong())
        // The picker state is remembered only inside this branch, so it starts again from the
        // stored workday start each time the dialog opens, in 24-hour mode.
        val picker = rememberTimePickerState(start.hour, start.minute, true)
        timeDialog(picker, ScheduleTimeHandler(viewModel, picker, 0), SettingsAction(viewModel, 0))
    }
    if (state.showReminderTimePicker) {
        val time = LocalTime.ofSecondOfDay(record.secondOfDay.toLong())
        // The same as above, starting from the reminder's stored second of day.
        val picker = rememberTimePickerState(time.hour, time.minute, true)
        timeDialog(picker, ScheduleTimeHandler(viewModel, picker, 1), SettingsAction(viewModel, 2))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun timeDialog(picker: androidx.compose.material3.TimePickerState, onConfirm: (Any?) -> Any?, onDismiss: () -> Unit) {
    // The confirm button passes the picker state itself to onConfirm and ignores what it returns;
    // dismissing by tapping outside and Cancel both run onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton({ onConfirm(picker) }) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        text = { TimePicker(picker) },
    )
}

/** Opens the system's app language screen (as TaskRunner kind 17 does). */
private fun appLanguage(context: Context) {
    val intent = Intent(Settings.ACTION_APP_LOCALE_SETTINGS)
    // The "package:" URI names this app, so the system opens the language screen for it.
    intent.data = Uri.fromParts("package", context.packageName, null)
    context.startActivity(intent)
}
