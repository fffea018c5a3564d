/*
 * Draws a full-width row with an icon button that calls onClick, a label that anchors a balloon
 * popup, and a button showing contentSize that toggles balloonState for visibilityState. The
 * Balloon hands its window to dismissAction, which stores it in menuController. The next
 * recomposition sees the stored window and attaches the onDismiss listener. When autoDismiss is
 * true, the balloon is shown above the label as soon as the window arrives.
 */
package app.sheet

import androidx.compose.animation.AnimatedVisibilityScope
import app.data.Label
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder

@Composable
fun AnimatedVisibilityScope.BalloonAnimatedContent(
    settings: BalloonSettings,
    balloonState: BalloonState,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onDismiss: () -> Unit,
    autoDismiss: Boolean,
    visibilityState: SheetVisibility,
    iconRes: Int,
    contentSize: Int
) {
    // True only when the label equals Label.DEFAULT_NAME; its only effect here is to italicise the
    // label text.
    val isIconMode = settings.label == Label.DEFAULT_NAME
    val iconColor = resolveLabelColor(settings.color)

    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keyed on balloonState and onClick, so the button keeps the same lambda instance until
        // one of them changes.
        val onLongClickFullCallback = remember(balloonState, onClick) {
            { onClick() }
        }

        IconButton(onClick = onLongClickFullCallback) {
            Icon(painter = painterResource(iconRes), contentDescription = null)
        }

        // Takes all leftover width, so the first button stays at the start while the label and
        // counter sit toward the end.
        Spacer(modifier = Modifier.weight(1f))

        val onLongClickMenuCallback = remember(balloonState, onLongClick) {
            { onLongClick() }
        }

        // Holds the balloon window once the Balloon composable has created it
        val menuController = remember { mutableStateOf<BalloonWindow?>(null) }
        // Reading the state here subscribes this composition, so storing a window in dismissAction
        // triggers the recomposition that attaches the dismiss listener.
        val balloonWindow = menuController.value

        // Null on the first composition, so no dismiss listener exists until the Balloon has
        // reported its window.
        balloonWindow?.let { window ->
            val dismissCallback = remember(onDismiss) { { onDismiss() } }
            window.setOnBalloonDismissListener(dismissCallback)
        }

        val bgColor = MaterialTheme.colorScheme.onSurface
        val textColor = MaterialTheme.colorScheme.surfaceContainer

        // Both theme colors are converted to ARGB ints because Balloon.Builder takes ints; the
        // block is rebuilt only when either color changes.
        val contentBuilder: com.skydoves.balloon.Balloon.Builder.() -> Unit = remember(textColor, bgColor) {
            {
                setBackgroundColor(bgColor.toArgb())
                setTextColor(textColor.toArgb())
            }
        }

        val balloonBuilder = rememberBalloonBuilder(block = contentBuilder)

        // Example: with autoDismiss true, the arriving window is stored and immediately shown
        // above the label; with false, it is only stored.
        val dismissAction = remember(autoDismiss) {
            { window: BalloonWindow ->
                menuController.value = window
                if (autoDismiss) window.showAlignTop()
            }
        }

        val onDismissCallback = remember {
            { _: BalloonWindow -> menuController.value?.dismiss() }
        }

        Balloon(
            Modifier,
            balloonBuilder,
            null,
            { },
            dismissAction,
            // No balloon content: an empty one measures zero wide and the balloon throws.
            null
        ) { _ ->
            Text(
                text = settings.label,
                modifier = Modifier.clickable(onClick = onLongClickMenuCallback),
                color = iconColor,
                fontStyle = if (isIconMode) FontStyle.Italic else FontStyle.Normal
            )
        }

        // Keyed on visibilityState, so each toggle passes the current value rather than one
        // captured earlier.
        val onLongClickRipplesCallback = remember(balloonState, visibilityState) {
            { balloonState.toggle(visibilityState) }
        }

        IconButton(onClick = onLongClickRipplesCallback) {
            // Shows the count as a plain decimal, e.g. 3 becomes "3".
            Text(text = contentSize.toString())
        }
    }
}
