package app.sheet

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.data.Label
import app.ui.labels.labelColor

/** The active label as its chip (BalloonAnimatedContent) shows it: name and colour index. */
data class BalloonSettings(val label: String = Label.DEFAULT_NAME, val color: Long = DEFAULT_COLOR)

/** Whether the timer face shows its detail lines (status, streak, break budget). */
enum class SheetVisibility { SHOWN, HIDDEN }

/** The chip's state: the detail lines' visibility, which the chip's count button switches. */
class BalloonState {
    val visibility = mutableStateOf(SheetVisibility.SHOWN)

    /**
     * This flips the value passed in, not the stored one, so callers pass the visibility they
     * currently show.
     */
    fun toggle(current: SheetVisibility) {
        visibility.value = if (current == SheetVisibility.SHOWN) SheetVisibility.HIDDEN else SheetVisibility.SHOWN
    }
}

/** The default label's colour index. */
const val DEFAULT_COLOR = 24L

/** A label's colour, from the labels' palette. */
fun resolveLabelColor(color: Long): Color = labelColor(color)
