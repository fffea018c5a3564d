@file:JvmName("WeekComposables")

package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.ComposeSection
import com.apps.adrcotfas.goodtime.R
import components.itemCard
import java.time.DayOfWeek
import java.time.LocalTime

/**
 * The reminder: a row of weekdays starting at [firstDay] ([selected] days marked; a click on a day
 * runs [onDayClick]) and the reminder time at [secondOfDay] (a click runs [onTimeClick]).
 */
@Composable
fun reminderSection(firstDay: DayOfWeek, selected: Set<DayOfWeek>, secondOfDay: Int, onDayClick: (DayOfWeek) -> Unit, onTimeClick: () -> Unit) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(stringResource(R.string.settings_reminder), style = MaterialTheme.typography.bodyLarge)
        val locale = LocalConfiguration.current.locales[0]
        ComposeSection(firstDay, selected, IconButtonDefaults.filledTonalIconButtonColors(), onDayClick, locale, 2).invoke(currentComposer, 0)
    }
    itemCard(
        title = stringResource(R.string.settings_reminder_time),
        subtitle = LocalTime.ofSecondOfDay(secondOfDay.toLong()).toString(),
        onClick = onTimeClick,
        enabled = selected.isNotEmpty(),
    )
}
