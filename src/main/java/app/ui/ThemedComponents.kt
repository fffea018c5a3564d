@file:JvmName("ThemedComponents")

package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.formatDuration
import com.apps.adrcotfas.goodtime.R
import kotlin.time.Duration.Companion.minutes
import screen.HistoryUiState

/** Today's summary: work and break time and the interruptions of today's work sessions. */
@Composable
fun historyStats(uiState: HistoryUiState) {
    Text(
        stringResource(
            R.string.stats_today_summary,
            formatDuration(uiState.todayWorkMinutes.minutes),
            formatDuration(uiState.todayBreakMinutes.minutes),
            uiState.todayInterruptedMinutes,
        ),
        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.bodyMedium,
    )
}
