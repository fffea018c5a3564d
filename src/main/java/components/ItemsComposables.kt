@file:JvmName("ItemsComposables")

package components

import app.ui.compose.NumberField
import app.theme.SurfaceTheme
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import app.breaks.SettingsStore
import com.apps.adrcotfas.goodtime.R
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.map

/** A settings screen: a top bar with [title] and a back button, and [content] in a scrolling column. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun itemScreen(title: String, back: () -> Unit, snackbarHostState: SnackbarHostState? = null, content: @Composable ColumnScope.() -> Unit) {
    // The Scaffold padding is applied before verticalScroll, so content starts below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(back) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.settings_back)) }
                },
            )
        },
        snackbarHost = { if (snackbarHostState != null) SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()), content = content)
    }
}

/** A row with a title, an optional subtitle, icon and trailing control; a click runs [onClick]. */
@Composable
fun itemCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    icon: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // clickable comes before padding, so the whole row, padding included, is the tap target. A
    // disabled row ignores clicks.
    Row(
        modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon?.invoke()
        Column(Modifier.weight(1f)) {
            // Only the title dims when disabled (0.38 alpha); the subtitle keeps onSurfaceVariant.
            val color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (enabled) 1f else 0.38f)
            Text(title, style = MaterialTheme.typography.bodyLarge, color = color)
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        trailing?.invoke()
    }
}

/** A row with a title and a control such as a SelectField at its end. */
@Composable
fun itemSelect(title: String, subtitle: String?, trailing: @Composable () -> Unit, onClick: () -> Unit = {}) {
    itemCard(title = title, subtitle = subtitle, trailing = trailing, onClick = onClick)
}

/** A row with a switch; a click on the row toggles it. */
@Composable
fun itemSwitch(title: String, checked: Boolean, enabled: Boolean = true, onCheckedChange: (Boolean) -> Unit) {
    // A click on the row reports the opposite of checked, the same as a tap on the switch. Both
    // stop when disabled.
    itemCard(
        title = title,
        trailing = { Switch(checked, onCheckedChange, enabled = enabled) },
        onClick = { onCheckedChange(!checked) },
        enabled = enabled,
    )
}

/** A slider row from [min] to [max]; [onValueChange] gets each position, [onValueChangeFinished] runs on release. */
@Composable
fun itemSlider(
    modifier: Modifier,
    title: String,
    value: Int,
    icon: (@Composable () -> Unit)?,
    min: Int,
    max: Int,
    steps: Int,
    onValueChange: (Int) -> Unit,
    onValueChangeFinished: () -> Unit,
    enabled: Boolean,
    showValue: Boolean,
) {
    // Keyed on value, so the position resets when the stored value changes elsewhere. Between
    // those changes it follows the thumb exactly.
    var position by remember(value) { mutableFloatStateOf(value.toFloat()) }
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            icon?.invoke()
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            // Shows the live position while dragging, not the stored value.
            if (showValue) Text(position.roundToInt().toString())
        }
        // Material3 counts steps as the stops between the ends, so whole numbers need steps = max
        // - min - 1. For example, 0..10 needs 9.
        Slider(
            value = position,
            onValueChange = {
                position = it
                onValueChange(it.roundToInt())
            },
            enabled = enabled,
            valueRange = min.toFloat()..max.toFloat(),
            steps = steps,
            onValueChangeFinished = onValueChangeFinished,
        )
    }
}

/**
 * A number row whose field (a NumberField) takes [minimum] to [limit] by
 * ValueUpdater kind 0: a value with more digits than [limit] or a non-digit is refused, others are
 * clamped; [onValue] gets each value, and the stored [value] comes back when the field loses focus.
 */
@Composable
fun itemNumber(title: String, value: Int, limit: Int, minimum: Int, enabled: Boolean = true, onValue: (Int) -> Unit) {
    // Keyed on value, so the text resets whenever a new stored value arrives.
    val text = remember(value) { mutableStateOf(TextFieldValue(value.toString())) }
    val focus = remember { FocusRequester() }
    val interaction = remember { MutableInteractionSource() }
    val field = NumberField(
        enabled, true, SurfaceTheme(MaterialTheme.colorScheme.primary), MaterialTheme.colorScheme.outline, focus,
        true, text, value, limit, minimum, {}, onValue, interaction,
    )
    // The row itself does nothing on click; input goes through the field.
    itemCard(
        title = title,
        trailing = { Box(Modifier.width(72.dp)) { field.invoke() } },
        onClick = {},
        enabled = enabled,
    )
}

/** The stored value of [key], or [default] while unset. */
@Composable
fun <T> storedValue(store: SettingsStore, key: Preferences.Key<T>, default: T): T {
    // remember keeps one flow per store and key. A new flow on every recomposition would restart
    // collection.
    val flow = remember(store, key) { store.dataStore.data.map { it[key] ?: default } }
    // default shows until the first read, and whenever the key is unset.
    return flow.collectAsStateWithLifecycle(default).value
}
