/*
 * Shows a card asking for the notification permission only on Android 13 and later while it is not
 * granted, launches the system request from its button and passes the boolean answer to onResult.
 */
package app.sheet

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.breaks.PermissionState
import com.apps.adrcotfas.goodtime.R

/**
 * The card that asks for the notification permission (Android 13 and later) while it is not
 * granted; [onResult] gets the user's answer.
 */
@Composable
fun notificationPermissionCard(permissionState: PermissionState, onResult: (Boolean) -> Unit) {
    // POST_NOTIFICATIONS is a runtime permission only from API 33; this early return comes before
    // the launcher is remembered, so no launcher exists while the card is hidden.
    if (Build.VERSION.SDK_INT < 33 || permissionState == PermissionState.GRANTED) return
    // onResult gets true when the user grants; the card only disappears once the caller passes
    // GRANTED.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onResult)
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.settings_notification_permission))
            TextButton({ launcher.launch(Manifest.permission.POST_NOTIFICATIONS) }) {
                Text(stringResource(R.string.settings_allow))
            }
        }
    }
}
