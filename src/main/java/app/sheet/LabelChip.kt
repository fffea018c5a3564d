package app.sheet

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.data.Label

/** The active label as its chip (BalloonAnimatedContent) shows it: name and colour index. */
data class BalloonSettings(val label: String = Label.DEFAULT_NAME, val color: Long = DEFAULT_COLOR)

/** Whether the timer face shows its detail lines (status, streak, break budget). */
enum class SheetVisibility { SHOWN, HIDDEN }

/** The chip's state: the detail lines' visibility, which the chip's count button switches. */
class BalloonState {
    val visibility = mutableStateOf(SheetVisibility.SHOWN)

    fun onDismiss(current: SheetVisibility) {
        visibility.value = if (current == SheetVisibility.SHOWN) SheetVisibility.HIDDEN else SheetVisibility.SHOWN
    }
}

/** Colour indexes 0 until 24 are hues around the wheel; any other (the default label's 24) is the text colour. */
const val DEFAULT_COLOR = 24L

@Composable
fun resolveLabelColor(color: Long): Color =
    if (color in 0 until DEFAULT_COLOR) Color.hsv(color * 360f / DEFAULT_COLOR, 0.6f, 0.8f) else MaterialTheme.colorScheme.onSurface
