package app.navigation

import android.graphics.Color

/** The navigation bar's scrims (the platform's defaults): translucent white on light, translucent dark grey on dark. */
object NavigationBarColors {
    /**
     * Alpha 0xe6 is 230 of 255, about 90% opaque.
     */
    @JvmField val light: Int = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
    /**
     * Alpha 0x80 is 128 of 255, about half opaque.
     */
    @JvmField val dark: Int = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}
