package app.sheet

import app.ui.labels.labelName
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.Label
import com.apps.adrcotfas.goodtime.R

// The colours below are packed Compose colours (Color.value as a Long), so the Java restart
// lambdas of app/chart can pass them.

/** A label chip that is on ([checked]) or off, with a dot in the label's colour. */
@Composable
fun BooleanStyledText(text: String, color: Long, enabled: Boolean, checked: Boolean, onClick: () -> Unit) {
    // The dot keeps the label's colour whether or not the chip is checked. Only the chip's own
    // selected styling shows the state.
    FilterChip(
        selected = checked,
        onClick = onClick,
        enabled = enabled,
        label = { Text(text) },
        leadingIcon = { Box(Modifier.size(10.dp).background(Color(color.toULong()), CircleShape)) },
    )
}

/** One choice of a row of choices; the chosen one is written in [color]. */
@Composable
fun StyledText(text: String, color: Long, enabled: Boolean, selected: Boolean, onClick: () -> Unit = {}) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        enabled = enabled,
        label = { Text(text, color = if (selected) Color(color.toULong()) else Color.Unspecified) },
    )
}

/** A label's name in its colour. */
@Composable
fun ColoredLabel(text: String, color: Long) {
    Text(text, color = Color(color.toULong()), style = MaterialTheme.typography.bodyLarge)
}

/** A small caption in [color]. */
@Composable
fun ColoredCaption(text: String, color: Long) {
    Text(text, color = Color(color.toULong()), style = MaterialTheme.typography.labelMedium)
}

