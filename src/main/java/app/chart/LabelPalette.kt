package app.chart

import androidx.compose.ui.graphics.Color

/** A label's colour from its colour index (index 24, the default label's, is grey). */
fun labelColor(colorIndex: Long): Color =
    if (colorIndex == 24L) Color(0xFF9E9E9E) else Color.hsv(((colorIndex * 47) % 360).toFloat(), 0.55f, 0.85f)
