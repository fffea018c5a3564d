package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.breaks.Sound

/** Cancel, and OK with the sound chosen last. */
@Composable
fun RingtoneDialogButtons(onConfirm: (Sound) -> Unit, onCancel: () -> Unit, ringtone: Sound) {
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = onCancel) { Text(stringResource(android.R.string.cancel)) }
        TextButton(onClick = { onConfirm(ringtone) }) { Text(stringResource(android.R.string.ok)) }
    }
}
