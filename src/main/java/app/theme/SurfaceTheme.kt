package app.theme

import androidx.compose.ui.graphics.Color

/** The colours a field draws its text with. */
class SurfaceTheme(val accentColor: Color)
