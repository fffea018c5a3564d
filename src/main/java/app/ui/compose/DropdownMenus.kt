/*
 * Builds a compact select field from Material 3 dropdown pieces. SelectField shows the current
 * value with an expand icon and keeps its own saveable open flag, which a tap sets. DropdownMenu
 * renders one item per string inside DropdownMenuSurface, which wraps the Material menu with a
 * vertical offset and a rounded clip. Choosing an item calls the selection callback and then the
 * dismiss callback, and SelectField's wrappers close the menu on either path before passing the
 * event up.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Rounds only the top two corners by 8 dp and leaves the bottom corners square.
 */
val topRoundedCorners: Modifier = Modifier.clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))

/**
 * Mirror of topRoundedCorners: only the bottom two corners are rounded by 8 dp.
 */
val bottomRoundedCorners: Modifier = Modifier.clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))

@Composable
fun DropdownMenuSurface(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    // Used both as the downward shift of the menu content and as its corner radius, so the two
    // always match.
    val spacing = 8.dp
    androidx.compose.material3.DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .layout { measurable, constraints ->
                // Shifts the menu content by the spacing
                val placeable = measurable.measure(constraints)
                // The layout reports the measured size unchanged, so the shift moves the content
                // without growing the menu's bounds; roundToPx turns 8 dp into whole pixels for
                // the current density.
                layout(placeable.width, placeable.height) {
                    placeable.place(0, spacing.roundToPx())
                }
            }
            .clip(RoundedCornerShape(spacing)),
        shape = MaterialTheme.shapes.medium
    ) {
        content()
    }
}

@Composable
fun DropdownMenu(
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    expanded: Boolean,
    value: String,
    items: List<String>,
    onDismissRequest: () -> Unit,
    onDropdownMenuItemSelected: (String) -> Unit
) {
    // Extra end padding widens each row past its text, so short labels still give a wide tap
    // target.
    val itemModifier = Modifier.padding(end = 32.dp)
    DropdownMenuSurface(expanded, onDismissRequest) {
        for (item in items) {
            // Any item equal to value is drawn bold, including duplicates. onClick reports the
            // item before dismissing, so a selection reaches the caller before the close.
            DropdownMenuItem(
                text = {
                    Text(
                        text = item,
                        modifier = itemModifier,
                        style = textStyle,
                        fontWeight = if (item == value) FontWeight.Bold else null
                    )
                },
                onClick = {
                    onDropdownMenuItemSelected(item)
                    onDismissRequest()
                }
            )
        }
    }
}

@Composable
fun SelectField(
    textStyle: TextStyle,
    value: String,
    items: List<String>,
    onDismissRequest: () -> Unit,
    onDropdownMenuItemSelected: (String) -> Unit
) {
    // rememberSaveable keeps the open state across configuration changes; it starts closed.
    val expanded = rememberSaveable { mutableStateOf(false) }
    Box {
        val padding = 8.dp
        // Clipping before clickable keeps the ripple inside the rounded shape, and padding after
        // clickable puts the padded area inside the tap target.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .clip(MaterialTheme.shapes.medium)
                .clickable { expanded.value = true }
                .padding(start = 16.dp, top = padding, end = padding, bottom = padding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = value, style = textStyle)
            Spacer(Modifier.width(24.dp))
            Icon(imageVector = Icons.Filled.ExpandMore, contentDescription = "Dropdown")
        }
        // Both wrappers reset expanded before forwarding. Because an item click calls both
        // callbacks, a selection sets expanded false twice and also reaches the outer
        // onDismissRequest.
        DropdownMenu(
            textStyle,
            expanded.value,
            value,
            items,
            onDismissRequest = {
                expanded.value = false
                onDismissRequest()
            },
            onDropdownMenuItemSelected = {
                expanded.value = false
                onDropdownMenuItemSelected(it)
            }
        )
    }
}
