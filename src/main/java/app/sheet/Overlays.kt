package app.sheet

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import app.gesture.DragState

/** Drawn over the timer while its face is dragged away: [content] (clipped when [clip]) on an optional [scrim]. */
@Composable
fun DragOverlay(
    dragState: DragState,
    content: @Composable () -> Unit,
    modifier: Modifier,
    clip: Boolean,
    scrim: Color?,
    onClick: (() -> Unit)?,
) {
    // Nothing is drawn unless a drag is under way and the face has moved; a zero offset means it
    // is at rest.
    if (!dragState.isDragging.value || dragState.offset.value == Offset.Zero) return
    var box = modifier.fillMaxSize()
    if (clip) box = box.clipToBounds()
    if (scrim != null) box = box.background(scrim)
    // Without onClick the box adds no click handling, so taps on it reach only content.
    if (onClick != null) box = box.clickable(onClick = onClick)
    Box(box) { content() }
}

/** A ring around the screen's centre whose radius is how far the face has been dragged. */
@Composable
fun DragPreview(dragState: DragState) {
    val color = MaterialTheme.colorScheme.primary.copy(alpha = 0.4f)
    Canvas(Modifier.fillMaxSize()) {
        // The circle is centred on the canvas, e.g. an offset of (30, 40) draws a ring of radius
        // 50 px.
        drawCircle(color, radius = dragState.offset.value.getDistance(), style = Stroke(width = 4f))
    }
}

/** Covers the screen while a dialog is open; a tap on it runs [onDismiss]. */
@Composable
fun DismissOverlay(modifier: Modifier, onDismiss: () -> Unit) {
    Box(
        modifier
            .fillMaxSize()
            .clickable(remember { MutableInteractionSource() }, indication = null, onClick = onDismiss),
    )
}
