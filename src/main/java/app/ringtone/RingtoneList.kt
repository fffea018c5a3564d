/*
 * Draws a ringtone chooser panel: a title, a scrolling list of sounds and a row of dialog buttons,
 * stacked inside a rounded, elevated surface. It holds no state of its own; the selection sets,
 * the current ringtone and every callback come from the caller and go straight to the list items
 * and buttons.
 */
package app.ringtone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.RingtoneDialogButtons
import app.breaks.Sound
import picker.RingtoneItems

@Composable
fun RingtoneList(
    title: String,
    selectedSounds: Set<String>,
    ringtone: Sound,
    onSelect: (Sound) -> Unit,
    onPlay: (Sound) -> Unit,
    onDismiss: () -> Unit,
    phoneSounds: Set<String>,
    onConfirm: (Sound) -> Unit,
    onCancel: () -> Unit,
) {
    Surface(
        modifier = Modifier.background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.extraLarge),
        shape = MaterialTheme.shapes.extraLarge,
        tonalElevation = 6.dp,
    ) {
        Column(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxHeight(0.75f)
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 24.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.titleMedium,
            )
            // Weight 1 gives the list whatever height the title and buttons leave in the
            // three-quarter-height column, so the buttons stay on screen however long the list
            // grows.
            LazyColumn(
                modifier = Modifier.weight(1f),
                content = remember(selectedSounds, ringtone, onSelect, onPlay, onDismiss, phoneSounds) {
                    // Runs only when one of the six remember keys changes; otherwise the list
                    // content from the previous composition is reused.
                    RingtoneItems(selectedSounds, phoneSounds, ringtone, onSelect, onPlay, onDismiss)
                },
            )
            RingtoneDialogButtons(onConfirm, onCancel, ringtone)
        }
    }
}
